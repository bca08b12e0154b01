/*
 * Presents a LongShortMap as a set of key-value entries. Size, emptiness, clearing and removal act
 * directly on the backing map, so changes made here show in the map. Adding entries singly or in
 * bulk throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySet6 extends AbstractSet {
    final LongShortMap map;

    MapEntrySet6(LongShortMap c) {
        super();
        map = c;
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
        // An entry is contained only when its key is present and the stored value equals the
        // entry's value. Any non-entry object gives false.
        if (o instanceof Map.Entry) {
            Object key = ((Map.Entry) o).getKey();
            Object value = ((Map.Entry) o).getValue();
            return map.containsKey(key)
            && map.get(key).equals(value);
        }
        return false;
    }

    @Override
    public Iterator<Map.Entry<Long, Short>> iterator() {
        return new MapEntryIterator4(this);
    }

    public boolean addEntry(Map.Entry<Long, Short> e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object o) {
        if (contains(o)) {
            Long key = (Long) ((Map.Entry) o).getKey();
            // Runs only after contains has matched both key and value, then removes by the key's
            // position in the map's entries.
            map.entries.removeAt(map.indexOf(key));
            return true;
        } else
            return false;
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
        return addEntry((Map.Entry) o);
    }

}
