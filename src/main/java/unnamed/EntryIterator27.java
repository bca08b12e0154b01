/*
 * Turns a primitive long-to-float table cursor into an Iterator of boxed Map.Entry objects. Each
 * next() moves the cursor forward, boxes its key and value through the decorator, and wraps them
 * in an EntryPair.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator27 implements Iterator {
    final LongFloatEntrySet source;

    private final BackingTable.Cursor iterator;

    EntryIterator27(LongFloatEntrySet source) {
        this.source = source;

        this.iterator = source.decorator.map.iterator();
    }

    public Map.Entry<Long, Float> nextEntry() {
        // Advancing comes first, so key() and value() below read the entry just reached.
        iterator.advance();

        // the map's "no entry" sentinels are reported as null
        long l = iterator.key();
        Long l1 = (l == source.decorator.map.getNoEntryKey() ? null : source.decorator.wrapKey(l));

        float f = iterator.value();
        Float f1 = (f == source.decorator.map.getNoEntryValue() ? null : source.decorator.wrapValue(f));

        // EntryPair takes the value before the key.
        return new EntryPair(this, f1, l1);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public void remove() {
        iterator.remove();
    }

    @Override
    public Object next() {
        return nextEntry();
    }
}
