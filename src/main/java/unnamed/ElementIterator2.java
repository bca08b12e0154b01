package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the filled slots of an object hash table from the top slot down, handing out the key of
 * each (subclasses hand out something else through getElement), failing fast when the table's
 * size changes outside the iterator.
 */
public class ElementIterator2<E> implements Iterator<E> {
	protected final ChunkSource owner;
	protected int expectedSize;
	protected int index;

	public ElementIterator2(ChunkSource owner) {
		this.owner = owner;
		this.expectedSize = owner.size();
		this.index = owner.capacity();
	}

	protected Object getElement(int index) {
		return owner.keyArray()[index];
	}

	@Override
	@SuppressWarnings("unchecked")
	public E next() {
		moveToNextIndex();
		return (E) getElement(index);
	}

	@Override
	public boolean hasNext() {
		return findNextIndex() >= 0;
	}

	@Override
	public void remove() {
		if (expectedSize != owner.size()) {
			throw new ConcurrentModificationException();
		}
		try {
			owner.lock();
			owner.removeAt(index);
		} finally {
			owner.unlock(false);
		}
		expectedSize--;
	}

	/** Moves to the next filled slot. */
	protected final void moveToNextIndex() {
		if ((index = findNextIndex()) < 0) {
			throw new NoSuchElementException();
		}
	}

	protected final int findNextIndex() {
		if (expectedSize != owner.size()) {
			throw new ConcurrentModificationException();
		}
		Object[] set = owner.keyArray();
		int i = index;
		while (i-- > 0 && (set[i] == ChunkSource.FREE || set[i] == ChunkSource.REMOVED)) {
		}
		return i;
	}
}
