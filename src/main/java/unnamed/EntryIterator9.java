/*
 * Walks a map's entries through a wrapped handle. Each step reads the value and key from the same
 * advance, then rebuilds the key through the map's getKey. Removal goes straight to the handle.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator9 implements Iterator {
    final MapEntrySet7 entrySet;
    private final Handle delegate;

    EntryIterator9(MapEntrySet7 entrySet) {
        this.entrySet = entrySet;
        this.delegate = entrySet.map.entries.iterator();
    }

    public Map.Entry nextEntry() {
        // The handle is advanced before it is read, so the value and key come from the same step.
        delegate.advance();
        Object o = delegate.getValue();
        Long l = entrySet.map.getKey(delegate.key());
        return new SimpleEntry(this, l, o);
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public void remove() {
        delegate.remove();
    }

    @Override
    public Object next() {
        return nextEntry();
    }
}
