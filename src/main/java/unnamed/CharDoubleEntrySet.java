/*
 * Presents a CharDoubleMap's entries as a live set view. Size comes from the map's header,
 * membership and removal look up the key in the map, and clear empties the map itself. Iteration
 * is delegated to CharDoubleEntryIterator over this view. Adding through add, addEntry or addAll
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class CharDoubleEntrySet extends AbstractSet {
    final CharDoubleMap map;

    CharDoubleEntrySet(CharDoubleMap map) {
        this.map = map;
    }

    public int size() {
        return this.map.header.size();
    }

    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    public boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Object key = ((Map.Entry) o).getKey();
            Object value = ((Map.Entry) o).getValue();
            // containsKey runs first, so valueFor is consulted only for keys the map holds. The
            // value must then be equal to the stored one under equals.
            return this.map.containsKey(key) && this.map.valueFor(key).equals(value);
        } else {
            return false;
        }
    }

    public Iterator<Map.Entry<Character, Double>> iterator() {
        return new CharDoubleEntryIterator(this);
    }

    public boolean addEntry(Map.Entry<Character, Double> entry) {
        throw new UnsupportedOperationException();
    }

    public boolean remove(Object o) {
        boolean removed = false;
        if (this.contains(o)) {
            Character key = (Character) ((Map.Entry) o).getKey();
            // drop the backing slot that belongs to this key
            this.map.header.removeEntry(this.map.slotFor(key));
            removed = true;
        }

        return removed;
    }

    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        this.map.clear();
    }

    public boolean add(Object o) {
        return this.addEntry((Map.Entry) o);
    }
}
