/*
 * Walks a short list by an inherited index, reading and overwriting values there, and removes
 * entries under the table lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ShortListIterator2 extends BaseIterator implements ShortIterator {

	final ShortList2 list;
	
	ShortListIterator2(ShortList2 list, ShortList2 source) {
		super(source);
		this.list = list;
	}

	@Override
	public void rewind() {
		advance();
	}
	
	@Override
	public short nextShort() {
		return list.elements[index];
	}
	
	@Override
	public short peekShort() {
		return list.values[index];
	}
	
	@Override
	public short setShort(final short value) {
		final short old = peekShort();
		list.values[index] = value;
		return old;
	}
	
	@Override
	public void remove() {
		// A table size other than the one recorded means the table changed outside this iterator,
		// so removal stops.
		if (this.expectedSize != table.size()) {
			throw new ConcurrentModificationException();
		}
		try {
			table.lock();
			list.removeAt(index);
		} finally {
			// Runs in finally so the lock is released even if removeAt throws.
			table.unlock(false);
		}
		// Lowers the recorded size so the next check still matches.
		this.expectedSize--;
	}
}
