/*
 * Walks a float-to-long map's ranges, turning each position into a boxed Float and Long entry;
 * hasNext, next and remove all delegate to the one range taken at construction.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * An Iterator for generating Entries.
 */
class EntryIterator implements Iterator
{
    private final WeightedRange entries;
    final FloatLongEntrySet source;

    EntryIterator(FloatLongEntrySet c)
    {
        source = c;
        // Every later call shares the range obtained from the backing map here.
        entries = source.backingMap.map.firstRange();
    }

    public Map.Entry<Float, Long> nextEntry()
    {
        entries.refresh();
        float f = entries.getWeight();
        // the map's "no entry" sentinels become null
        Float f1 = (f == source.backingMap.map.getNoEntryKey() ? null : source.backingMap.getWeightFor(f));
        long l = entries.nextShift();
        Long l1 = (l == source.backingMap.map.getNoEntryValue() ? null : source.backingMap.getAmountFor(l));
        // The entry receives the value before the key, and keeps a reference to this iterator.
        return new WeightedEntry4(this, l1, f1);
    }

    @Override
    public boolean hasNext()
    {
        return entries.hasNext();
    }

    @Override
    public void remove()
    {
        entries.remove();
    }

    @Override
    public Object next()
    {
        return nextEntry();
    }
}
