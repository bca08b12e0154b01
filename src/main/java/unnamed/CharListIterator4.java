/*
 * Returns char values from a hash table by slot index and supports removal. Removal first checks
 * the shared table's size, then holds the table's lock while removing.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CharListIterator4 extends BaseIterator
		implements CharProvider {

	final CharHashTable buffer;

	CharListIterator4(final CharHashTable buffer,
			final ByteTable buffer2) {
		super(buffer2);
		this.buffer = buffer;
	}

	@Override
	public char getSymbol() {
		advance();
		return buffer.values[this.index];
	}

	@Override
	public void remove() {
		if (this.expectedSize != this.table.size()) {
			throw new ConcurrentModificationException();
		}
		try {
			this.table.lock();
			this.buffer.removeAt(this.index);
		} finally {
			this.table.unlock(false);
		}
		// Keeps the expected size in step with the one-entry-smaller table, so the next check does
		// not throw.
		this.expectedSize--;
	}
}
