/*
 * Walks a char-to-object map through a cursor opened on the map behind the source view, wrapping
 * each step's key and value in a boxed entry tied to this iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a char-to-object map's entries as boxed entries. */
class EntryIterator24 implements Iterator<Map.Entry> {
	final EntrySetView12 source;
	private final CharListener.Cursor cursor;

	EntryIterator24(EntrySetView12 source) {
		this.source = source;
		this.cursor = source.backingMap.map.openCursor();
	}

	@Override
	public Map.Entry next() {
		// The cursor is stepped before its key and value are read.
		cursor.step();
		return new CharObjectEntry(this, cursor.key(), cursor.value());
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
