package unnamed;

import java.util.ConcurrentModificationException;

class CharIterator7 extends BaseIterator implements CharProvider {

	final TextSource source;

	CharIterator7(TextSource source, ByteTable table) {
		super(table);
		this.source = source;
	}

	@Override
	public char getSymbol() {
		// Fails fast if the backing list changed since this iterator last synced, before reading
		// the char at lastRet.
		checkForComodification();
		return this.source.text[this.lastRet];
	}

	@Override
	public void remove() {
		// Removal is allowed only once iteration has reached the end of the list.
		if (this.cursor != this.list.size()) {
			throw new ConcurrentModificationException();
		}
		try {
			// The list is unlocked in finally, so a failed removal cannot leave it locked.
			this.list.lock();
			this.source.removeAt(this.lastRet);
		} finally {
			this.list.setLocked(false);
		}
		// Stepping back keeps the cursor aligned with the shifted elements.
		--this.cursor;
	}


}
