/*
 * Reads each byte value of a list at the position the base iterator advances to, and removes the
 * current entry while the table is locked, keeping a tracked size in step.
 */
package unnamed;

import java.util.ConcurrentModificationException;

/**
 * {@linkplain ItemList9} implementation of the {@link ByteReader} interface.
 */
class BoundedListCursor extends BaseIterator implements ByteReader {

    final ByteHashTable list;

    BoundedListCursor(ByteHashTable list, ByteTable bt) {
		super(bt);
		this.list = list;
	}

    @Override
    public byte readByte() {
        advance();
        return list.values[index];
    }

    @Override
    public void remove() {
        // A table size that differs from the tracked count rejects the removal before any lock is
        // taken.
        if (expectedSize != table.size()) {
            throw new ConcurrentModificationException();
        }
        try {
            table.lock();
            list.removeAt(index);
        } finally {
            // Unlocking in finally releases the table even when removeAt throws.
            table.unlock(false);
        }
        --expectedSize;
    }
}
