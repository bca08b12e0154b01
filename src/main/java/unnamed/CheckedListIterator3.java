/*
 * Iterates over a DoubleHashTable's values at the index chosen by advance(); remove() first
 * compares expectedSize with the table's size and then decrements expectedSize.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CheckedListIterator3 extends BaseIterator implements DoubleValueProvider {

	final DoubleHashTable list;

	CheckedListIterator3(final DoubleHashTable p, final ByteTable p1) {

		super(p1);
		list = p;

	}

	@Override
	public double getScale() {

		advance();
		return list.values[index];

	}

	@Override
	public void remove() {

		if (expectedSize != table.size()) {

			throw new ConcurrentModificationException();

		}

		try {

			// The finally block releases the lock even when removeAt throws.
			table.lock();
			list.removeAt(index);

		} finally {

			table.unlock(false);

		}

		--expectedSize;

	}

}
