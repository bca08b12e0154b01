/*
 * A live set view over the entries of an IntFloatMap. Size and removal work on the map's backing
 * store directly, while membership checks go through the map's containsKey and get. Iteration is
 * handed to EntryIterator3, which is given this view, and clear empties the whole map. Adding
 * entries, one at a time or in bulk, throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * A view of the entries in the map.
 */
class EntryMapSetView extends AbstractSet {

    /**
     * The map whose entries this view exposes; removals and clear made through the view change it
     * directly.
     */
    final IntFloatMap map;

    EntryMapSetView(IntFloatMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.backing.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean contains(Object obj) {
        // An entry matches only when its key is present and the stored value equals the entry's
        // value; any object that is not a Map.Entry is never contained.
        if (obj instanceof java.util.Map.Entry) {
            Object k = ((java.util.Map.Entry) obj).getKey();
            Object v = ((java.util.Map.Entry) obj).getValue();
            return map.containsKey(k) && map.get(k).equals(v);
        }

        return false;
    }

    @Override
    public Iterator<java.util.Map.Entry<Integer, Float>> iterator() {
        return new EntryIterator3(this);
    }

    public boolean addEntry(java.util.Map.Entry<Integer, Float> e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object obj) {
        // Checking membership first means an entry whose key exists but whose value differs leaves
        // the map unchanged and returns false.
        if (contains(obj)) {
            Integer key = ((java.util.Map.Entry<Integer, Float>) obj).getKey();
            // The Integer key is converted with the map's toKey before it reaches the backing
            // store.
            map.backing.remove(map.toKey(key));
            return true;
        }
        return false;
    }

    @Override
    public boolean addAll(Collection coll) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean add(Object o) {
        // add goes through addEntry, so it also throws UnsupportedOperationException.
        return addEntry((java.util.Map.Entry<Integer, Float>) o);
    }
}
