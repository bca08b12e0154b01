/*
 * Walks a FloatHashTable's float values, with slot positions tracked by BaseIterator over a
 * ByteTable, and lets the caller remove the current entry.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class SizeCheckedIterator extends BaseIterator implements FloatProvider {
    final FloatHashTable owner;

    SizeCheckedIterator(final FloatHashTable owner, final ByteTable byteTable) {
        super (byteTable);
        this.owner = owner;
    }

    @Override
    public float getFloatValue() {
        // Moves to the next slot first, then reads the value stored at that slot's index.
        this.advance();
        return this.owner.values[this.index];
    }

    @Override
    public void remove() {
        // Fail fast when the table was changed outside this iterator
        if (this.expectedSize != this.table.size ()) {
            throw new ConcurrentModificationException ();
        }
        // The unlock sits in finally so the table is released even if removeAt throws.
        try {
            this.table.lock();
            this.owner.removeAt(this.index);
        }
        finally {
            this.table.unlock(false);
        }
        // Counts this removal so a later remove still passes the size check.
        -- this.expectedSize;
    }
}
