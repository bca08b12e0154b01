package unnamed;

import java.util.ConcurrentModificationException;

class CharListIterator4 extends BaseIterator
		implements CharProvider {

	final ItemBuffer2 buffer;

	CharListIterator4(final ItemBuffer2 buffer,
			final ByteTable buffer2) {
		super(buffer2);
		this.buffer = buffer;
	}

	@Override
	public char getSymbol() {
		checkCursor();
		return buffer.items[this.lastIndex];
	}

	@Override
	public void remove() {
		if (this.cursor != this.list.size()) {
			throw new ConcurrentModificationException();
		}
		// endModify runs in finally so a failing removeAt still ends the modification.
		try {
			this.list.beginModify();
			this.buffer.removeAt(this.lastIndex);
		} finally {
			this.list.endModify(false);
		}
		// Step back so the following element is not skipped.
		this.cursor--;
	}
}
