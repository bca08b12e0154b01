package unnamed;

import java.util.ConcurrentModificationException;

class ModCountLongIterator extends BaseIterator implements SeedSource {

	final BackingLongList list;

	ModCountLongIterator(BackingLongList list, ByteTable table) {
		super(table);
		this.list = list;
	}

	@Override
	public long getSeed() {
		this.advance();
		return this.list.values[this.cursor];
	}

	@Override
	public void remove() {
		// Compares against the table's size, not the list's, to detect outside changes.
		if (this.expectedSize != this.table.size()) {
			throw new ConcurrentModificationException();
		} else {
			try {
				this.table.beginRemove();
				this.list.removeAt(this.cursor);
			} finally {
				// Runs even when removeAt throws.
				this.table.endRemove(false);
			}
			// Lowered only after a removal succeeds, so the next check still matches.
			this.expectedSize--;
		}
	}
}
