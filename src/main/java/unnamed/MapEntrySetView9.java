/*
 * A set view of the entries of an ObjectMap, with reads and writes passed straight to that map.
 * Its size comes from the map's delegate and its emptiness from the map itself. Lookups and
 * removals go by key, and iteration is handed to MapEntryIterator3. Removing an entry or clearing
 * the view changes the map, but adding is not supported.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySetView9 extends AbstractSet
{
    final ObjectMap map;
    
    MapEntrySetView9(final ObjectMap map) {
        super();
        this.map = map;
    }
    
    @Override
    public int size() {
        return this.map.delegate.size();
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
            return this.map.containsKey(key) && this.map.get(key).equals(value);
        }
        return false;
    }
    
    @Override
    public Iterator iterator() {
        return new MapEntryIterator3(this);
    }
    
    public boolean addEntry(final Map.Entry entry) {
        throw new UnsupportedOperationException();
    }
    
    /**
     * The entry is checked in full through contains first, so an entry whose value differs leaves
     * the map unchanged; a match then removes the key through the delegate.
     */
    @Override
    public boolean remove(final Object o) {
        boolean b = false;
        if (this.contains(o)) {
            this.map.delegate.removeKey(((Map.Entry)o).getKey());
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
    
    /**
     * The cast runs before addEntry, so a non-entry argument fails with ClassCastException rather
     * than UnsupportedOperationException.
     */
    @Override
    public boolean add(final Object o) {
        return this.addEntry((Map.Entry)o);
    }
}
