/*
 * Presents a BackingMap6's entries as a set whose size, membership, removal and clearing all read
 * or change that map directly. Adding is refused with UnsupportedOperationException, and iteration
 * goes to a PageEntryIterator given this view.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class EntrySetView extends AbstractSet
{
    final BackingMap6 map;

    EntrySetView( BackingMap6 c )
    {
		this.map = c;
	}   

    @Override
    public int size()
    {
        return this.map.entries.size(); 
    } 

    @Override
    public boolean isEmpty()
    {
        return this.map.isEmpty();
    } 

    @Override
    public boolean contains(Object o)
    {
        if (o instanceof Map.Entry)
        {
            Object key = ((Map.Entry) o).getKey();
            Object value =  ((Map.Entry) o).getValue();
            
            // An entry counts only when its key is present and the stored value equals the given
            // one, so a matching key with another value gives false.
            return this.map.containsKey(key) && this.map.lookup(key).equals(value);
        }
        return false;        
    } 

    @Override
    public Iterator iterator()
    {
        return new PageEntryIterator(this);
    } 


    public boolean addEntry(Map.Entry entry)
    {  
        throw new UnsupportedOperationException();
    } 

    @Override
    public boolean remove(Object o)
    {
        boolean result = false;

        // Checking through contains first means an entry with a differing value leaves the map
        // unchanged and returns false.
        if (contains(o))
        {
            Object key = ((Map.Entry) o).getKey();
            result = true;
            this.map.entries.removeKey(key);
        }
        return result;
    }

    @Override
    public boolean addAll(Collection arg0)
    {
        throw new UnsupportedOperationException();
    } 

    @Override
    public void clear()
    {
        this.map.clear();
    } 

    @Override
    public boolean add(Object o)
    {
        return addEntry((Map.Entry) o);
    } 
}
