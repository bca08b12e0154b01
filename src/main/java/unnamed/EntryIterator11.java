package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator11 implements Iterator {
    private final ValueHolder2 entries;
    final MapEntrySet entrySet;

    EntryIterator11(MapEntrySet c) {
        entrySet = c;
        entries = entrySet.logger.entries.iterator();
    }

    // Moves to the next slot and pairs its key with the float value stored for it.
    public Map.Entry nextEntry() {
        // Advance first so that the key and index read below both come from the same slot just
        // reached.
        entries.refresh();
        Object k = entries.getValue();
        Float v = entries.getScale();

        return new FloatEntry2(this, v, k);
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public void remove() {
        this.entries.remove();
    }

    @Override
    public Object next() {
        // Each call builds a new FloatEntry2 that refers back to this iterator.
        return nextEntry();
    }
}
