/*
 * Presents a BackingMap9 as a set of Map.Entry objects. Size, emptiness and clearing go straight
 * to the map, membership and removal are worked out through the map's key lookup, and iteration is
 * handed to EntryIterator23. Adding entries, one at a time or in bulk, throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySet3 extends AbstractSet {

    final BackingMap9 map;

    MapEntrySet3(final BackingMap9 c) {
        this.map = c;
    }

    @Override
    public int size() {
        return this.map.entries.size();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean contains(final Object o) {
        if (o instanceof Map.Entry) {
            final Object key = ((Map.Entry)o).getKey();
            final Object value = ((Map.Entry)o).getValue();
            // An entry counts only when its key is mapped and the stored value equals the entry's
            // value, so a matching key with another value gives false.
            return this.map.containsKey(key) && this.map.get(key).equals(value);
        }
        return false;
    }

    @Override
    public Iterator<Map.Entry<Long, Integer>> iterator() {
        return new EntryIterator23(this);
    }

    public boolean putEntry(final Map.Entry<Long, Integer> entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(final Object o) {
        boolean z = false;
        if (this.contains(o)) {
            final Long key = (Long)((Map.Entry)o).getKey();
            // Because contains is checked first, only a full key-and-value match reaches here, and
            // indexOf gives the backing position to drop.
            this.map.entries.removeAt(this.map.indexOf(key));
            z = true;
        }
        return z;
    }

    @Override
    public boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean add(final Object o) {
        return this.putEntry((Map.Entry<Long, Integer>)o);
    }
}
