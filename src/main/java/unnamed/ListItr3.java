/*
 * Walks a ByteTable through BaseIterator, returning the matching IndexedTable value at each step
 * and removing entries under the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ListItr3 extends BaseIterator implements Countable {
	final IndexedTable items;

	ListItr3(IndexedTable dst, ByteTable src) {
		super(src);
		this.items = dst;
	}

	@Override
	public int size() {
		// Advancing first makes index point at the entry whose value is returned.
		this.advance();
		return this.items.values[index];
	}

	@Override
	public void remove() {
		// A changed size means the table was modified outside this iterator.
		if (this.expectedSize != this.table.size()) {
			throw new ConcurrentModificationException();
		} else {
			try {
				this.table.lock();
				this.items.removeAt(index);
			} finally {
				this.table.unlock(false);
			}
			// Keeps the expected count in step with this iterator's own removal.
			--this.expectedSize;
		}
	}
}
