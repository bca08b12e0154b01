/*
 * Adapts the map's cursor to a raw Iterator of entries. hasNext and remove pass straight to the
 * cursor. next calls refresh on the cursor, reads its double key and byte value, and wraps them in
 * a DoubleByteEntry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class DoubleByteEntryIterator
        implements Iterator {
    private final MeasurableValues delegate;
    final EntryMap entryMap;

    DoubleByteEntryIterator(EntryMap c) {
        this.entryMap = c;
        // The cursor comes from the same map, reached through entryMap.parent, whose empty key and
        // empty value nextEntry compares against.
        this.delegate = this.entryMap.parent.map.iterator();
    }

    public Map.Entry<Double, Byte> nextEntry() {
        this.delegate.refresh();
        double weight = this.delegate.getWeight();
        // the map's empty key and empty value become null in the entry
        Double double_ = weight == this.entryMap.parent.map.getEmptyKey() ? null : this.entryMap.parent.map.wrap(weight);
        byte level = this.delegate.getLevel();
        Byte by = level == this.entryMap.parent.map.getEmptyValue() ? null : this.entryMap.parent.map.wrap(level);
        return new DoubleByteEntry(this, by, double_);
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public void remove() {
        this.delegate.remove();
    }

    @Override
    public Object next() {
        return this.nextEntry();
    }
}
