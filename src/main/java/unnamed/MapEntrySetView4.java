/*
 * Presents a ShortValueMap as a set of Integer-to-Short entries, working through the map instead
 * of copying it. Size is read from the map's entries collection, emptiness and clearing go to the
 * map itself, and iteration goes to EntryIterator16. Adding is refused: add routes to putEntry,
 * which throws UnsupportedOperationException, as does addAll.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySetView4 extends AbstractSet {
    final ShortValueMap backingMap;
    /** The same map under the name the entry iterator reads. */
    final ShortValueMap map;

    MapEntrySetView4(ShortValueMap map) {
        backingMap = map;
        this.map = map;
    }

    public int size() {
        return backingMap.entries.size();
    }

    public boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Object k = ((Map.Entry<Integer, ?>) o).getKey();
            Object v = ((Map.Entry<?, Short>) o).getValue();
            // An entry matches only when its key is present and the stored Short equals the
            // entry's value.
            return backingMap.containsKey(k) && backingMap.get(k).equals(v);
        } else {
            return false;
        }
    }

    @Override
    public Iterator<Map.Entry<Integer, Short>> iterator() {
        return new EntryIterator16(this);
    }

    public boolean putEntry(Map.Entry<Integer, Short> entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean remove(Object o) {
        boolean b = false;
        if (contains(o)) {
            Integer k = ((Map.Entry<Integer, ?>) o).getKey();
            // The key is converted with toKey before removal from entries, whereas the containsKey
            // check above takes it as given.
            backingMap.entries.remove(backingMap.toKey(k));
            b = true;
        }
        return b;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        backingMap.clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean add(Object o) {
        return putEntry((Map.Entry<Integer, Short>) o);
    }

}
