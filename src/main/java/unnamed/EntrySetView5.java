/*
 * Presents the entries of a CharByFloatMap as a live Set. Size, emptiness, clearing and removal
 * act directly on the backing map, and iteration is handed to EntryIterator15. Adding entries is
 * refused.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class EntrySetView5 extends AbstractSet {
    final CharByFloatMap map;

    EntrySetView5(CharByFloatMap c) {
        super();
        map = c;
    }

    public int size() {
        return (map.entries.size());
    }

    public boolean isEmpty() {
        return (map.isEmpty());
    }

    /**
     * An object matches only if it is a Map.Entry whose key is present and whose stored value
     * equals the entry's value. Any other object gives false.
     */
    public boolean contains(final Object o) {
        if (o instanceof Map.Entry) {
            final Object key = ((Map.Entry) o).getKey();
            final Object value = ((Map.Entry) o).getValue();
            return (map.containsKey(key) && map
                    .get(key)
                    .equals(value));
        }

        return (false);
    }

    public Iterator<Map.Entry<Float, Character>> iterator() {
        return new EntryIterator15(this);
    }

    public boolean addEntry(final Map.Entry<Float, Character> entry) {
        throw new UnsupportedOperationException();
    }

    public boolean remove(final Object o) {
        boolean b
                = false;
        final Float key;

        // Removal goes through contains, so a key whose stored value differs is left in place. The
        // key is cast to Float and removed at the index the map reports for it.
        if (contains(o)) {
            key = (Float) ((Map.Entry) o).getKey();
            map.entries.removeAt(map.indexOf(key));
            b = true;
        }

        return (b);
    }

    public boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        map.clear();
    }

    /**
     * An entry is passed to addEntry, which always throws UnsupportedOperationException.
     */
    public boolean add(Object o) {
        return (addEntry((Map.Entry<Float, Character>) o));
    }
}
