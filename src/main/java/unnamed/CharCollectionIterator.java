package unnamed;

import java.util.ConcurrentModificationException;

class CharCollectionIterator extends BaseIterator implements CharProvider {
	final CharCollection2 collection;

	CharCollectionIterator(CharCollection2 collection, IteratorSource iteratorSource) {
		super(iteratorSource);
		this.collection = collection;
	}

	@Override
	public char getSymbol() {
		this.advance();
		return this.collection.chars[this.currentIndex];
	}

	@Override
	public void remove() {
		// Fails if the list changed size since this iterator last synced; the decrement after
		// removal keeps later checks matching.
		if (this.expectedSize != this.backingList.size()) {
			throw new ConcurrentModificationException();
		}
		try {
			this.backingList.beginUpdate();
			this.collection.removeAt(this.currentIndex);
		} finally {
			// Runs in finally so the update flag is cleared even when removal throws.
			this.backingList.setUpdating(false);
		}
		this.expectedSize--;
	}
}
