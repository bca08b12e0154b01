package unnamed;

import java.util.ConcurrentModificationException;

// A {@link BaseIterator} over a {@link DataList} that also removes the last returned entry from the list on removal.
class BufferedListIterator extends BaseIterator implements Countable {
    final IndexedTable list;

    BufferedListIterator(IndexedTable list, ByteTable table) {
        super(table);
        this.list = list;
    }

    @Override
    public int size() {
        this.advance();
        return this.list.values[this.index];
    }

    @Override
    public void remove() {
        // Removal is allowed only once every buffered item has been consumed.
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        }

        try {
            this.table.lock();
            this.list.removeAt(this.index);
        } finally {
            // Runs even when removeEntry throws, so items never stay active.
            this.table.unlock(false);
        }

        // Reached only if removal succeeded; a failure leaves the cursor unchanged.
        this.expectedSize--;
    }
}
