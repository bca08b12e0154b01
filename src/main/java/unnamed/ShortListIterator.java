/*
 * Walks a ByteTable through BaseIterator and returns shorts from a ShortHashTable's values array
 * at the current index.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ShortListIterator extends BaseIterator implements ShortProvider {

	final ShortHashTable backing;

	ShortListIterator(ShortHashTable backing, ByteTable table) {
		super(table);
		this.backing = backing;
	}

	@Override
	public short getValue() {
		// Advancing before the read means each call yields the next entry, not the current one.
		advance();
		return this.backing.values[this.index];
	}

	@Override
	public void remove() {
		// Same check-and-decrement pattern as elsewhere: removal through this iterator keeps
		// expectedSize matching the table.
		if (this.expectedSize != this.table.size())
			throw new ConcurrentModificationException();
		try {
			this.table.lock();
			this.backing.removeAt(this.index);
		} finally {
			this.table.unlock(false);
		}
		--this.expectedSize;
	}
}
