/*
 * Adapts a primitive byte-to-byte map cursor into boxed Map.Entry objects for the entry set. Each
 * next call advances the shared cursor, boxes its current key and value, and returns an entry tied
 * to this iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class ByteEntryIterator implements Iterator {
    private final FlaggedValue table;
    final ByteMapEntrySet entrySet;

    ByteEntryIterator(ByteMapEntrySet entrySet) {
        this.entrySet = entrySet;
        this.table = entrySet.backingMap.map.iterator();
    }

    public Map.Entry<Byte, Byte> nextEntry() {
        // The cursor is refreshed first so that the key and value reads below come from its new
        // position.
        this.table.refresh();
        // The map's no-entry sentinels are reported as null
        byte rawKey = this.table.getFlags();
        Byte key = rawKey == this.entrySet.backingMap.map.getNoEntryKey() ? null : this.entrySet.backingMap.wrapKey(rawKey);
        byte rawValue = this.table.getMask();
        Byte value = rawValue == this.entrySet.backingMap.map.getNoEntryValue() ? null : this.entrySet.backingMap.wrapValue(rawValue);
        // Passing this iterator ties the returned entry to the cursor that produced it.
        return new OwnedEntry(this, value, key);
    }

    @Override
    public boolean hasNext() {
        return this.table.hasNext();
    }

    @Override
    public void remove() {
        // Removal is passed straight to the primitive cursor, and nothing here checks that next
        // was called first.
        this.table.remove();
    }

    @Override
    public Object next() {
        return this.nextEntry();
    }
}
