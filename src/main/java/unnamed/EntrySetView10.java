/*
 * Presents a BackingMap5's entries as a set view whose size, membership and removal work on the
 * map's entries collection, while clear empties the map itself, so changes made through the view
 * show in the map. Iteration is handed to EntryIterator14. Adding entries, one at a time or in
 * bulk, throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class EntrySetView10 extends AbstractSet {

    final BackingMap5 map;

    EntrySetView10(final BackingMap5 map) {
        this.map = map;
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
            final Object key = ((Map.Entry) o).getKey();
            final Object value = ((Map.Entry) o).getValue();

            // An entry is present only if its key is in the map and the map's value for that key
            // equals the entry's value, so a matching key with a different value gives false.
            return this.map.containsKey(key)
                    && this.map.valueFor(key).equals(value);
        }
        return false;
    }

    @Override
    public Iterator<Map.Entry<Character, Short>> iterator() {
        return new EntryIterator14(this);
    }

    public boolean addEntry(final Map.Entry<Character, Short> entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(final Object o) {
        boolean removed = false;
        // Because contains is checked first, an entry whose key matches but whose value differs is
        // left in the map and false is returned.
        if (contains(o)) {
            final Character key = (Character) ((Map.Entry) o).getKey();
            this.map.entries.remove(this.map.entryFor(key));
            removed = true;
        }
        return removed;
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
        // The cast sends any argument to addEntry, which always throws, so this view never grows.
        return addEntry((Map.Entry<Character, Short>) o);
    }

}
