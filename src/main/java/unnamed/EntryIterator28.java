/*
 * Walks a primitive float-to-byte map's entries through the delegate's cursor, wrapping each as a
 * boxed map entry that keeps a reference to this iterator. Keys or values equal to the delegate's
 * no-entry markers surface as null.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator28 implements Iterator {

    private final EntryList.Cursor entries;
    final FloatByteEntrySet source;

    EntryIterator28(FloatByteEntrySet source) {
        super();
        this.source = source;
        this.entries = this.source.map.delegate.iterator();
    }

    public Map.Entry<Float, Byte> nextEntry() {
        // Advancing first is required, because key() and value() read the entry the cursor just
        // moved to.
        this.entries.advance();
        float key = this.entries.key();
        // the map's "no entry" markers are exposed as null
        Float wrappedKey = key == this.source.map.delegate.getNoEntryKey()
                ? null
                : this.source.map.wrapKey(key);
        byte value = this.entries.value();
        Byte wrappedValue = value == this.source.map.delegate.getNoEntryValue()
                ? null
                : this.source.map.wrapValue(value);
        return new FloatByteMapEntry(this, wrappedValue, wrappedKey);
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public void remove() {
        this.entries.remove();
    }

    @Override
    public Object next() {
        return this.nextEntry();
    }
}
