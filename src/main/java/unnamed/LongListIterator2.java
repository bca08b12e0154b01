/*
 * Yields each value of a long hash table as a seed and removes the current entry under the table's
 * lock, checking the table size against an expected count.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class LongListIterator2 extends BaseIterator
		implements SeedSource {
	LongListIterator2(LongHashTable c, ByteTable table) {
		super(table);
		context = c;
	}

	final LongHashTable context;

	@Override
	public long getSeed() {
		advance();
		return context.values[index];
	}

	@Override
	public void remove() {
		if (expectedSize != table.size())
			throw new ConcurrentModificationException();
		try {
			table.lock();
			context.removeAt(index);
		} finally {
			table.unlock(false);
		}
		// Keeps the expected count in step with this removal so the next size check still passes.
		expectedSize--;
	}
}
