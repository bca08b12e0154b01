/*
 * Iterator over a CharList's parallel byte and char arrays at an inherited cursor index, with the
 * parent list handed to BaseIterator for locking and size tracking.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CharListIterator6 extends BaseIterator implements CharIterator2 {
	final CharList list;
	CharListIterator6(CharList list, CharList parent) {
		super(parent);
		this.list = list;
	}

	@Override
	public void reset() {
		advance();
	}

	@Override
	public byte nextByte() {
		return list.bytes[index];
	}

	@Override
	public char readChar() {
		return list.array[index];
	}

	@Override
	public char writeChar(char value) {
		// Returns the value held before the write.
		char ret = readChar();
		list.array[index] = value;
		return ret;
	}

	@Override
	public void remove() {
		// If the table size no longer matches expectedSize, the cursor may be stale, so removal is
		// refused.
		if (expectedSize != table.size()) {
			throw new ConcurrentModificationException();
		}
		try {
			table.lock();
			list.removeAt(index);
		} finally {
			table.unlock(false);
		}
		// Keeps expectedSize in step with this removal so the next remove passes the check.
		expectedSize--;
	}
}
