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
		this.checkForComodification();
		return this.items.values[lastIndex];
	}

	@Override
	public void remove() {
		// Removal requires cursor to equal logger.size(); otherwise it throws.
		if (this.cursor != this.logger.size()) {
			throw new ConcurrentModificationException();
		} else {
			try {
				this.logger.checkState();
				this.items.removeAt(lastIndex);
			} finally {
				this.logger.setEnabled(false);
			}
			--this.cursor;
		}
	}
}
