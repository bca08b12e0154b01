/*
 * Yields the char values of a CharHashTable in the slot order of a base iterator over a ByteTable,
 * and removes the current slot while that table is locked.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CharCollectionIterator extends BaseIterator implements CharProvider {
	final CharHashTable collection;

	CharCollectionIterator(CharHashTable collection, ByteTable iteratorSource) {
		super(iteratorSource);
		this.collection = collection;
	}

	@Override
	public char getSymbol() {
		this.advance();
		return this.collection.values[this.index];
	}

	@Override
	public void remove() {
		if (this.expectedSize != this.table.size()) {
			throw new ConcurrentModificationException();
		}
		try {
			this.table.lock();
			this.collection.removeAt(this.index);
		} finally {
			this.table.unlock(false);
		}
		// Counting the removal keeps later size checks from throwing.
		this.expectedSize--;
	}
}
