/*
 * Walks a double-to-object map through a cursor the owner map opens; hasNext and remove go to the
 * cursor, and next wraps its current position in a boxed entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a double-to-object map's entries as boxed entries (KeyValueEntry). */
class EntryIterator2 implements Iterator<Map.Entry> {
	final SettingsMap owner;
	private final ValueHolder9 cursor;

	EntryIterator2(EntrySet3 source) {
		this.owner = source.backingMap;
		this.cursor = owner.map.openCursor();
	}

	@Override
	public Map.Entry next() {
		cursor.refresh();
		// The object value is passed before the double key, in the order the entry's constructor
		// takes them.
		return new KeyValueEntry(this, cursor.getValue(), cursor.doubleValue());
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
