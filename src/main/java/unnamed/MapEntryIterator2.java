/*
 * Exposes a cursor over the map's primitive long-to-byte storage as a raw Iterator of Map.Entry
 * objects. Each next call advances the cursor, turns sentinel keys and values into null, and wraps
 * the result with this iterator in a new entry. hasNext and remove forward to the same cursor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class MapEntryIterator2 implements Iterator
{
    final LongByteMap map;
    private final Cursor3 cursor;
    
    MapEntryIterator2(final LongByteMap llbm) {
        this.map = llbm;
        this.cursor = this.map.root.left.cursor();
    }
    
    public Map.Entry<Long, Byte> nextEntry() {
        this.cursor.advance();
        // the map's "no entry" sentinel values are reported as null
        final long rawKey = this.cursor.key();
        // A non-sentinel key still passes through key(rawKey) before it is boxed.
        final Long key = (rawKey == this.map.root.left.key()) ? null : Long.valueOf(this.map.root.left.key(rawKey));
        final byte rawValue = this.cursor.value();
        final Byte value = (rawValue == this.map.root.left.value()) ? null : Byte.valueOf(this.map.root.left.value(rawValue));
        // The entry is given the value before the key.
        return new ByteLongEntry(this, value, key);
    }
    
    @Override
	public boolean hasNext() {
        return this.cursor.hasNext();
    }
    
    @Override
	public void remove() {
        this.cursor.remove();
    }
    
    @Override
	public Object next() {
        return this.nextEntry();
    }
}
