/*
 * Walks a LongHashTable's values: each getSeed call advances the inherited position and reads the
 * value there, and remove deletes that slot while the inherited table is locked, after checking
 * its size against the expected count.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class LongListIterator3
        extends BaseIterator
        implements SeedSource {
    final LongHashTable list;

    LongListIterator3(LongHashTable c, final ByteTable c1) {
        super(c1);
        this.list = c;
    }

    @Override
    public long getSeed() {
        this.advance();

        return this.list.values[super.index];
    }

    @Override
    public void remove() {
        if (super.expectedSize != super.table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            super.table.lock();
            this.list.removeAt(super.index);
        } finally {
            super.table.unlock(false);
        }
        // Counts this removal so the next size check still matches the table.
        super.expectedSize--;
    }
}
