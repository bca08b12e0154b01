/*
 * Presents a FloatLongMap as a set of Map.Entry views, where reads and removals pass through to
 * the map and its storage, and any attempt to add throws. An entry counts as a member only when
 * its key is present and the mapped value equals the entry's value.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class FloatLongEntrySet extends AbstractSet
{
    final FloatLongMap backingMap;

    FloatLongEntrySet(FloatLongMap map)
    {
        super();
        this.backingMap = map;
    }

    public int size()
    {
        return this.backingMap.storage.size();
    }

    public boolean isEmpty()
    {
        return this.backingMap.isEmpty();
    }

    public boolean contains(Object p_contains_1_)
    {
        if (p_contains_1_ instanceof Map.Entry)
        {
            Object olong = ((Map.Entry) p_contains_1_).getKey();
            Object olong1 = ((Map.Entry) p_contains_1_).getValue();
            // Matches only when the key is mapped and its stored value equals the given value, so
            // an entry with the right key but a different value is not contained.
            return this.backingMap.containsKey(olong) && this.backingMap.getValue(olong).equals(olong1);
        }
        else
        {
            return false;
        }
    }

    public Iterator<Map.Entry<Float, Long>> iterator()
    {
        return new EntryIterator(this);
    }

    public boolean addEntry(Map.Entry<Float, Long> p_postMappingSet_1_)
    {
        throw new UnsupportedOperationException();
    }

    public boolean remove(Object p_remove_1_)
    {
        if (!this.contains(p_remove_1_))
        {
            return false;
        }
        else
        {
            // The cast to Float runs only after contains succeeds, and the key goes through toKey
            // before it is removed from storage.
            Float olong = (Float)((Map.Entry)p_remove_1_).getKey();
            this.backingMap.storage.remove(this.backingMap.toKey(olong));
            return true;
        }
    }

    public boolean addAll(Collection p_addAll_1_)
    {
        throw new UnsupportedOperationException();
    }

    public void clear()
    {
        this.backingMap.clear();
    }

    public boolean add(Object p_add_1_)
    {
        // Every add is routed to addEntry, which always throws, so this set can never grow.
        return this.addEntry((Map.Entry)p_add_1_);
    }
}
