/*
 * Cursor over a ShortHashTable's values that uses the ByteTable's size to detect changes made
 * outside it.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ListCursor extends BaseIterator implements ShortProvider {

	final ShortHashTable entries;

	ListCursor(ShortHashTable entries, ByteTable table) {
		super(table);
		this.entries = entries;
	}

	@Override
	public short getValue() {
		// Advances first so that index names the entry being returned.
		this.advance();
		return entries.values[index];
	}

    @Override
    public void remove() {
		if (expectedSize != table.size()) {
			throw new ConcurrentModificationException();
        } else {
			try {
				table.lock();
				entries.removeAt(index);
			} finally {
				table.unlock(false);
			}
			// Counts its own removal so the next remove's size check still matches.
			expectedSize--;
		}
	}
}
