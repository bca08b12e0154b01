/*
 * Reads the float values of a FloatHashTable at positions that the inherited advance chooses, and
 * removes the current entry while holding the ByteTable's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class BackedIterator2 extends BaseIterator implements FloatProvider {
    final FloatHashTable list;
    
    BackedIterator2(FloatHashTable list, ByteTable table) {
        super(table);
        this.list = list;
    }

    @Override
    public float getFloatValue() {
        advance();
        return this.list.values[this.index];
    }
    
    @Override
    public void remove() {
        // If the size differs from the recorded one, the table changed outside this iterator, so
        // removal fails.
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            this.table.lock();
            this.list.removeAt(this.index);
        }
        finally {
            // Sits in a finally block so the lock is released even when removeAt throws.
            this.table.unlock(false);
        }
        this.expectedSize--;
    }
}
