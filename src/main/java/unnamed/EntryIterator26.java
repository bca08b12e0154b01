/*
 * Walks the map's storage through one ByteKeyedHolder cursor and presents each position as a
 * Map.Entry; hasNext and remove delegate to the cursor, and next goes through nextEntry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator26 implements Iterator {
    
    private final ByteKeyedHolder iterator;
    final EntrySet entrySet;
    
    EntryIterator26(EntrySet entrySet) { 
        this.entrySet = entrySet;
        iterator = entrySet.map.storage.iterator(); 
    }

    /**
     * @see ByteKeyedHolder
     * @see java.util.Map.Entry
     *
     * @return {@link java.util.Map.Entry} based on the internal ByteKeyedHolder.
     */
    public Map.Entry nextEntry() {
        // The value and raw key are read only after advancing, so each entry reflects the position
        // just reached.
        iterator.advance();
        final Object value = iterator.value();
        final Byte key = entrySet.map.keyFor(iterator.rawKey());
        return new PairEntry4(this, key, value);
    }

    @Override
    public boolean hasNext() { return iterator.hasNext(); }

    @Override
    public void remove() {
        iterator.remove();
    }

    @Override
    public Object next() { return nextEntry(); }
}
