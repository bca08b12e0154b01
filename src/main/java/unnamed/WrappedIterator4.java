/*
 * Iterates a LongHashTable through the cursor inherited from BaseIterator. getSeed advances and
 * then reads the value at the current index, and remove deletes that slot while the ByteTable is
 * locked.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class WrappedIterator4
extends BaseIterator
implements SeedSource {
    final LongHashTable list;

    WrappedIterator4(LongHashTable doubleArrayList, ByteTable byteTable) {
        super(byteTable);
        this.list = doubleArrayList;
    }

    @Override
    public long getSeed() {
        this.advance();
        return this.list.values[this.index];
    }

    @Override
    public void remove() {
        // A size differing from the expected count aborts; after removal the expected count drops
        // by one to match.
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            this.table.lock();
            this.list.removeAt(this.index);
        }
        finally {
            this.table.unlock(false);
        }
        --this.expectedSize;
    }
}
