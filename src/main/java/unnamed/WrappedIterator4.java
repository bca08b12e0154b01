package unnamed;

import java.util.ConcurrentModificationException;

class WrappedIterator4
extends BaseIterator
implements SeedSource {
    final DoubleArrayList list;

    WrappedIterator4(DoubleArrayList doubleArrayList, ByteTable byteTable) {
        super(byteTable);
        this.list = doubleArrayList;
    }

    @Override
    public long getSeed() {
        this.advance();
        return this.list.elements[this.cursor];
    }

    @Override
    public void remove() {
        // Fails fast when the table size differs from what this iterator expects.
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            this.table.lock();
            this.list.removeAt(this.cursor);
        }
        finally {
            // Unlock runs even if removal throws; expectedSize only drops after removal succeeds.
            this.table.setLocked(false);
        }
        --this.expectedSize;
    }
}
