/*
 * Walks a ShortHashTable's short values with the BaseIterator cursor, and removes the current slot
 * while holding the table's lock, which is released even if removal throws.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ModCheckingIterator extends BaseIterator implements ShortProvider {

	final ShortHashTable source;

	ModCheckingIterator(ShortHashTable source, ByteTable table) {
		super(table);
		this.source = source;
	}

	@Override
    public short getValue() {
		advance();
        return source.values[index];
    };

    @Override
    public void remove() {
        // A size change not made through this iterator stops the removal.
        if (expectedSize != table.size()) {
			throw new ConcurrentModificationException();
		}
		try {
			table.lock();
			source.removeAt(index);
		} finally {
			table.unlock(false);
		}
		// the parent shrank by one; keep the expected size in step
		expectedSize--;
    }
}
