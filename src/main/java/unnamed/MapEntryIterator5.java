/*
 * Adapts the primitive iterator of the map two levels inside the entry set view into a raw
 * Iterator whose next returns boxed key/value entries, while hasNext and remove go straight to
 * that iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class MapEntryIterator5 implements Iterator
{
    private final ColorSource iterator;
    final EntrySetView2 map;

    MapEntryIterator5(EntrySetView2 map)
    {
        this.map = map;
        this.iterator = map.map.map.iterator();
    }

    public Map.Entry<Byte, Double> nextEntry()
    {
        iterator.refresh();
        // the map's no-entry sentinel values are exposed as null
        byte b = iterator.key();
        Byte b1 = b == map.map.map.getNoEntryKey()?null:map.map.map.wrapKey(b);
        double d = iterator.value();
        Double d1 = d == map.map.map.getNoEntryValue()?null:map.map.map.wrapValue(d);
        // Each call builds a new entry holding this iterator, with the value passed before the
        // key.
        return new KeyValueEntry2(this, d1, b1);
    }

    @Override
    public boolean hasNext()
    {
        return iterator.hasNext();
    }

    @Override
    public void remove()
    {
        iterator.remove();
    }

    @Override
    public Object next()
    {
        return nextEntry();
    }
}
