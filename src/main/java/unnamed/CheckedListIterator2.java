/*
 * Walks a LongHashTable's values, advancing the base cursor before each read, and removes the
 * entry at the current index while the ByteTable is locked.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CheckedListIterator2 extends BaseIterator implements SeedSource {

    final LongHashTable items;

    CheckedListIterator2(LongHashTable list, ByteTable table) {
        super(table);
        this.items = list;
    }

    @Override
    public long getSeed() {
        this.advance();
        return this.items.values[this.index];
    }

    @Override
    public void remove() {
        // the backing collection must not have changed since this iterator last saw it
        if (this.expectedSize != this.table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            this.table.lock();
            this.items.removeAt(this.index);
        } finally {
            // Runs in finally so the lock is released even when removeAt throws.
            this.table.unlock(false);
        }
        this.expectedSize--;
    }
}
