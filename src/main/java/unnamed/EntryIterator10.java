/*
 * Iterates a byte-keyed, long-valued map through a single Statistic cursor taken from the
 * underlying map, wrapping each position as a boxed CachedEntry; hasNext and remove delegate to
 * that cursor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator10 implements Iterator {
    private final Statistic entries;

    final LongMapEntrySet map;

    EntryIterator10(LongMapEntrySet c) {
        this.map = c;
        this.entries = map.map.map.getCount();
    }

    public Map.Entry<Byte, Long> nextEntry() {
        entries.refresh();

        // keys and values equal to the map's empty markers are exposed as null
        byte code = entries.currentKey();
        Byte boxedCode = code == this.map.map.map.emptyKey() ? null : this.map.map.map.boxKey(code);

        long v = entries.currentValue();
        Long boxedValue = v == this.map.map.map.emptyValue() ? null : this.map.map.map.boxValue(v);

        return new CachedEntry(this, boxedValue, boxedCode);
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public void remove() {
        entries.remove();
    }

    @Override
    public Object next() {return nextEntry();}

}
