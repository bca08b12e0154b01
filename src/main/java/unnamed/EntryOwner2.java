/*
 * Walks a boxed int-to-byte map through a cursor on the table behind the entry set's storage; each
 * next refreshes it and wraps getFlags and getCount in a boxed entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a boxed int-to-byte map's entries (TypedMapEntry). */
class EntryOwner2 implements Iterator {
	final IntByteEntrySet entries;
	private final ByteValued cursor;

	EntryOwner2(IntByteEntrySet entries) {
		this.entries = entries;
		this.cursor = entries.storage.table.iterator();
	}

	@Override
	public Object next() {
		// The cursor is refreshed before the two reads the entry is built from.
		cursor.refresh();
		return new TypedMapEntry(this, cursor.getFlags(), cursor.getCount());
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public void remove() {
		cursor.remove();
	}
}
