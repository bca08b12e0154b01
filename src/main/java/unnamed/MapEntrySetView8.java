/*
 * Presents an IntLongMap's entries as a Set backed by that map: size reads its entries collection,
 * remove and clear change the map itself, iteration is handed to EntryOwner, and every form of
 * adding throws.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySetView8 extends AbstractSet
{
    final IntLongMap map;
    
    MapEntrySetView8(final IntLongMap map) {
        super();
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
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        final Object key = ((Map.Entry)o).getKey();
        final Object value = ((Map.Entry)o).getValue();
        // An entry matches only when its key is present and the stored value equals its value;
        // containsKey runs first, so get is never called for an absent key.
        return this.map.containsKey(key) && this.map.get(key).equals(value);
    }
    
    @Override
    public Iterator<Map.Entry<Integer, Long>> iterator() {
        return new EntryOwner(this);
    }

    public boolean addEntry(final Map.Entry<Integer, Long> entry) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public boolean remove(final Object o) {
        boolean b = false;
        if (this.contains(o)) {
            final Integer key = ((Map.Entry<Integer, Long>)o).getKey();
            // The map's own entry object is looked up by key, because the given entry may be a
            // different object that only has equal contents.
            this.map.entries.remove(this.map.getEntry(key));
            b = true;
        }
        return b;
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
        // Delegates to addEntry, so adding always fails with UnsupportedOperationException.
        return this.addEntry((Map.Entry<Integer, Long>)o);
    }
}
