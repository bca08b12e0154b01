package unnamed;

import java.util.ConcurrentModificationException;

class ListCursor extends BaseIterator implements ShortProvider {

	final EntryList5 entries;

	ListCursor(EntryList5 entries, ByteTable table) {
		super(table);
		this.entries = entries;
	}

	@Override
	public short getValue() {
		this.prepare();
		return entries.values[index];
	}

    @Override
    public void remove() {
		// Any cursor other than list.size() throws before anything is removed.
		if (cursor != list.size()) {
			throw new ConcurrentModificationException();
        } else {
			try {
				list.lock();
				entries.removeAt(index);
			} finally {
				// In finally so the lock is released even if removeAt throws.
				list.unlock(false);
			}
			cursor--;
		}
	}
}
