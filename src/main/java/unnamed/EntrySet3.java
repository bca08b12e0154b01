/*
 * Presents the entries of a SettingsMap as a set view. Size, membership, removal and clearing go
 * through to the map, iteration is handed to EntryIterator2, and both add paths throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class EntrySet3 extends AbstractSet
{
    final SettingsMap backingMap;

    EntrySet3(SettingsMap m)
    {
        backingMap = m;
    }

    @Override
    public int size()
    {
        return backingMap.map.size();
    }

    @Override
    public boolean isEmpty()
    {
        return backingMap.isEmpty();
    }

    @Override
    public boolean contains(Object o)
    {
        if(o instanceof Map.Entry)
        {
            Object k = ((Map.Entry) o).getKey();
            Object v = ((Map.Entry) o).getValue();
            // An entry is present only when its key is mapped and the stored value equals the
            // entry's value, so a matching key with a different value returns false.
            return backingMap.containsKey(k) && backingMap.get(k).equals(v);
        }
        else
        {
            return false;
        }
    }

    @Override
    public Iterator iterator()
    {
        return new EntryIterator2(this);
    }

    public boolean addEntry(Map.Entry e)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object o)
    {
        boolean e = contains(o);
        if(e)
        {
            // Removal runs only after contains succeeds. The key is read as a Double and converted
            // by toInternalKey before it is removed from the inner map.
            Double key = (Double) ((Map.Entry) o).getKey();
            backingMap.map.remove(backingMap.toInternalKey(key));
        }
        return e;
    }

    @Override
    public boolean addAll(Collection c)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear()
    {
        backingMap.clear();
    }

    @Override
    public boolean add(Object entry)
    {
        return addEntry((Map.Entry) entry);
    }
}
