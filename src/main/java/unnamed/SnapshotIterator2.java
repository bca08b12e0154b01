/*
 * Reads byte values from a hash table as the base iterator advances, and removes the current entry
 * while holding the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class SnapshotIterator2 extends BaseIterator implements ByteReader {

    final ByteHashTable entries;

    SnapshotIterator2(ByteHashTable entries, ByteTable table) {
        super(table);
        this.entries = entries;
    }

    @Override
    public byte readByte() {
        advance();
        return entries.values[index];
    }

    @Override
    public void remove() {
        if (expectedSize != table.size())
            throw new ConcurrentModificationException();
        try {
            table.lock();
            entries.removeAt(index);
        } finally {
            table.unlock(false);
        }
        // Lowers the expected size to match the table after this removal, so the next size check
        // passes.
        --expectedSize;
    }
}
