package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * Walks the filled slots of a hash table from the top slot down, failing fast when the table's
 * size changes outside the iterator.
 */
public abstract class BaseIterator {
	protected final ByteTable table;
	protected int expectedSize;
	protected int index;

	public BaseIterator(ByteTable table) {
		this.table = table;
		this.expectedSize = table.size();
		this.index = table.capacity();
	}

	protected final int nextIndex() {
		if (expectedSize != table.size()) {
			throw new ConcurrentModificationException();
		}
		byte[] states = table.data;
		int i = index;
		while (i-- > 0 && states[i] != ByteTable.FILLED) {
		}
		return i;
	}

	public boolean hasNext() {
		return nextIndex() >= 0;
	}

	/** Moves to the next filled slot. */
	public final void advance() {
		if ((index = nextIndex()) < 0) {
			throw new NoSuchElementException();
		}
	}

	public void remove() {
		if (expectedSize != table.size()) {
			throw new ConcurrentModificationException();
		}
		try {
			table.lock();
			table.mark(index);
		} finally {
			table.unlock(false);
		}
		expectedSize--;
	}
}
