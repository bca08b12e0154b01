/*
 * Wraps a cursor over the entry set's backing map as a raw Iterator that yields Map.Entry objects
 * of Double pairs. hasNext and remove go straight to that cursor, while next builds each entry by
 * converting the cursor's width and height through the backing map's ratio methods.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator19 implements Iterator {

    final EntrySetView11 entrySet;
    private final Scalable2 pending;

    EntryIterator19(final EntrySetView11 entrySet) {
        this.entrySet = entrySet;
        this.pending = this.entrySet.backingMap.map
                .iterator();
    }

    /**
     * refresh runs before the reads, so width and height come from the cursor's current position.
     */
    public Map.Entry<Double, Double> nextEntry() {
        pending.refresh();
        // the map's "no entry" sentinels are reported as null
        double loKey = pending.getWidth();
        Double loVal = loKey == this.entrySet.backingMap.map.getOrigin()
                ? null : this.entrySet.backingMap.getRatio(loKey);
        double value = pending.getHeight();
        Double dVal = value == this.entrySet.backingMap.map.getValueOrigin()
                ? null : this.entrySet.backingMap.getValueRatio(value);
        return new RangeEntry(this, dVal, loVal);
    }

    @Override
    public boolean hasNext() {
        return pending.hasNext();
    }

    @Override
    public void remove() {
        pending.remove();
    }

    @Override
    public Object next() {
        return nextEntry();
    }
}
