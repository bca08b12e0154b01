/*
 * Walks the short values of a ShortHashTable using the position tracking from BaseIterator. It can
 * also remove the current entry while holding the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotIterator5 extends BaseIterator implements ShortProvider {
    final ShortHashTable list3;

    SnapshotIterator5(ShortHashTable list, ByteTable table) {
        super(table);
        list3 = list;
    }

    @Override
    public short getValue() {
        // The index is moved before the read, so each call returns the next entry.
        advance();
        return list3.values[index];
    }

    @Override
    public void remove() {
        // A size that differs from the recorded one means the table was changed outside this
        // iterator.
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        } else {
            try {
                table.lock();
                list3.removeAt(index);
            } finally {
                table.unlock(false);
            }

            // Lowered after this iterator's own removal, so the next size check still matches.
            expectedSize--;
        }
    }
}
