/*
 * Walks a float-to-char map through a cursor on the map behind the source view; each next wraps
 * the cursor's float key and char in a boxed entry tied to this iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a float-to-char map's entries as boxed entries. */
class EntryIterator15 implements Iterator<Map.Entry<Float, Character>> {
	final EntrySetView5 source;
	private final RecipeSymbol cursor;

	EntryIterator15(EntrySetView5 source) {
		this.source = source;
		this.cursor = source.map.entries.iterator();
	}

	@Override
	public Map.Entry<Float, Character> next() {
		// The cursor is refreshed first; the key and char are read afterwards.
		cursor.refresh();
		return new FloatCharEntry(this, cursor.getScale(), cursor.getChar());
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
