/*
 * Reads a ByteHashTable's values as bytes at each slot the base iterator advances to, and removes
 * the current slot while the iterated table is locked.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ListItr4 extends BaseIterator implements ByteReader {

    final ByteHashTable entries;

    ListItr4(ByteHashTable cow2, ByteTable inner) {
        super(inner);
        entries = cow2;
    }

    @Override
    public byte readByte() {
        advance();

        return entries.values[index];
    }

    @Override
    public void remove() {
        // Fails if the size has changed; the decrement after removal keeps later checks in step.
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.lock();
            entries.removeAt(index);
        } finally {
            table.unlock(false);
        }
        expectedSize--;
    }

}
