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
		rewind();
	}

	@Override
	public byte nextByte() {
		return list.bytes[location];
	}

	@Override
	public char getChar() {
		return list.array[location];
	}

	@Override
	public char replaceChar(char value) {
		char ret = getChar();
		list.array[location] = value;
		return ret;
	}

	@Override
	public void remove() {
		// Removal is refused with ConcurrentModificationException whenever count no longer matches
		// logger.size().
		if (count != logger.size()) {
			throw new ConcurrentModificationException();
		}
		try {
			logger.prepareRemove();
			list.removeAt(location);
		} finally {
			// The modified flag is cleared even if removeAt throws; count drops only after a
			// successful removal.
			logger.setModified(false);
		}
		count--;
	}
}
