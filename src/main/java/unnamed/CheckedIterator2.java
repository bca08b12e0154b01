/*
 * Yields the byte values of a ByteHashTable by slot position and lets the current one be removed,
 * refusing removal when the table's size no longer matches what this iterator expects.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CheckedIterator2 extends BaseIterator implements ByteReader {
    final ByteHashTable container;

    CheckedIterator2(ByteHashTable container, ByteTable table) {
        super(table);
        this.container = container;
    }

    @Override public byte readByte() {
        advance();
        return container.values[index];
    }

    @Override public void remove() {
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.lock();
            container.removeAt(index);
        } finally {
            table.unlock(false);
        }
        // Keeps the expected size in step with the one removal just made, so the next remove check
        // still matches the table.
        expectedSize--;
    }
}
