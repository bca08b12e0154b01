/*
 * Set view over the entries of a BackingMap3 that reads size, emptiness and membership from the
 * map and deletes through it. Iteration is handed to an EntryIterator30 built on this view. Adding
 * entries always throws UnsupportedOperationException, while clear empties the underlying map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class EntrySetView4 extends AbstractSet {

    final BackingMap3 map;
    /** The same map under the name the entries write through. */
    final BackingMap3 values;

    EntrySetView4(BackingMap3 c) {
        map = c;
        this.values = c;
    }

    @Override
    public int size() {
        return map.entries.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Object key = ((Map.Entry) o).getKey();
            Object value = ((Map.Entry) o).getValue();

            // An entry matches only when its key is present and the stored value equals its value,
            // so an entry with the same key but a different value is not contained.
            return map.containsKey(key)
                    && map.getValue(key).equals(value);
        }

        return false;
    }

    @Override
    public Iterator<Map.Entry<Byte, Short>> iterator() {
        return new EntryIterator30(this);
    }

    public boolean addEntry(Map.Entry<Byte, Short> entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object o) {
        boolean found = false;

        // Reusing contains means a non-entry or a mismatched value returns false and leaves the
        // map unchanged.
        if (contains(o)) {
            Byte key = (Byte) ((Map.Entry) o).getKey();

            map.entries.removeEntry(map.findEntry(key));

            found = true;
        }

        return found;
    }

    @Override
    public boolean addAll(Collection c) {

        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean add(Object o) {
        // Routes through addEntry, so any add ends in an exception.
        return addEntry((Map.Entry<Byte, Short>) o);
    }

}
