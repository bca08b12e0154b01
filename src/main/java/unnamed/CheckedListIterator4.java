/*
 * Walks a DoubleHashTable's values through the base iterator: getScale advances, then reads the
 * value at the new index, and remove deletes the current slot under the table's lock after
 * checking that the table size still matches.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CheckedListIterator4
extends BaseIterator
implements DoubleValueProvider {

    final DoubleHashTable buffer;

    CheckedListIterator4(DoubleHashTable itemBuffer2, ByteTable i) {
        super(i);
        this.buffer = itemBuffer2;
    }

    @Override
    public double getScale() {
        this.advance();
        return this.buffer.values[this.index];
    }

    @Override
    public void remove() {
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            // The finally block releases the lock even if removeAt throws.
            this.table.lock();
            this.buffer.removeAt(this.index);
        }
        finally {
            this.table.unlock(false);
        }
        // the table shrank by one, so the expected size follows
        this.expectedSize--;
    }
}
