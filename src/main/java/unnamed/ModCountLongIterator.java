/*
 * Iterator over a LongHashTable's values that walks positions through BaseIterator and checks the
 * table's size before each removal.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ModCountLongIterator extends BaseIterator implements SeedSource {

	final LongHashTable list;

	ModCountLongIterator(LongHashTable list, ByteTable table) {
		super(table);
		this.list = list;
	}

	@Override
	public long getSeed() {
		// advance moves index to the next position before the value there is read.
		this.advance();
		return this.list.values[this.index];
	}

	@Override
	public void remove() {
		if (this.expectedSize != this.table.size()) {
			throw new ConcurrentModificationException();
		} else {
			try {
				this.table.lock();
				this.list.removeAt(this.index);
			} finally {
				// Unlocking in finally releases the table even if removeAt throws.
				this.table.unlock(false);
			}
			// Keeps the snapshot in step with this iterator's own removal, so the next remove's
			// size check can pass.
			this.expectedSize--;
		}
	}
}
