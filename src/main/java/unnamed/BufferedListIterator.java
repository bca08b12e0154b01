package unnamed;

import java.util.ConcurrentModificationException;

// A {@link BaseIterator} over a {@link DataList} that also removes the last returned entry from the list on removal.
class BufferedListIterator extends BaseIterator implements Countable {
    final DataList list;

    BufferedListIterator(DataList list, ByteTable table) {
        super(table);
        this.list = list;
    }

    @Override
    public int size() {
        this.fillBuffer();
        return this.list.entries[this.lastIndex];
    }

    @Override
    public void remove() {
        // Removal is allowed only once every buffered item has been consumed.
        if (this.cursor != this.items.size()) {
            throw new ConcurrentModificationException();
        }

        try {
            this.items.prepareRemove();
            this.list.removeEntry(this.lastIndex);
        } finally {
            // Runs even when removeEntry throws, so items never stay active.
            this.items.setActive(false);
        }

        // Reached only if removal succeeded; a failure leaves the cursor unchanged.
        this.cursor--;
    }
}
