/*
 * Presents the entries of a ShortDoubleMap as a set view that reads and removes through the map
 * itself. Size comes from the map's entry store, and membership checks both key presence and the
 * stored value. Removing a matching entry deletes the stored entry for its key, while adding
 * throws.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySetView5 extends AbstractSet {

    final ShortDoubleMap map;

    MapEntrySetView5(ShortDoubleMap map) {
        super();
        this.map = map;
    }

    public int size() {
        return map.entries.size();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Object key = ((Map.Entry)object).getKey();
            Object value = ((Map.Entry)object).getValue();
            // An entry counts only if its key is present and the stored value equals its value, so
            // a known key paired with a different value gives false.
            return map.containsKey(key) && map.valueFor(key).equals(value);
        }
        return false;
    }

    public Iterator<Map.Entry<Short, Double>> iterator() {
        return new EntryIterator4(this);
    }

    public boolean addEntry(final Map.Entry<Short, Double> e) {
        throw new UnsupportedOperationException();
    }

    public boolean remove(final Object o) {
        boolean b = false;
        if (this.contains(o)) {
            final Short key = (Short) ((Map.Entry)o).getKey();
            // The stored entry is found by key and removed from the map's own entry store, so the
            // map and later size calls see the removal.
            this.map.entries.removeEntry(this.map.entryFor(key));
            b = true;
        }
        return b;
    }

    public boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        this.map.clear();
    }

    public boolean add(final Object o) {
        return addEntry((Map.Entry) o);
    }
}
