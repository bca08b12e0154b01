/*
 * Iterates a parent table, returns the backing table's value at each position reached, and removes
 * entries under the table's lock after a size check that detects concurrent changes.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CheckedIterator extends BaseIterator implements Countable {

	final IndexedTable backingList;

	CheckedIterator(IndexedTable backingListCheckedEventIterator, ByteTable parent) {
		super(parent);
		this.backingList = backingListCheckedEventIterator;
	}

	@Override
	public int size() {
		this.advance();
		return this.backingList.values[this.index];
	}

	@Override
	public void remove() {
		if (this.expectedSize != this.table.size())
			throw new ConcurrentModificationException();
		try {
			this.table.lock();
			this.backingList.removeAt(this.index);
		} finally {
			this.table.unlock(false);
		}

		// Keeps the expected size matching the table after this removal, so the next check does
		// not fail.
		this.expectedSize--;
	}
}
