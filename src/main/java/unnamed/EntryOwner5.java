/*
 * Each next moves the store map's cursor once and wraps its current pair in an entry; remove
 * deletes that pair through the same cursor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Turns the backing double-to-short map's cursor into boxed entries (PairEntry3). */
class EntryOwner5 implements Iterator<Map.Entry<Double, Short>> {
	final DoubleShortEntrySet parent;
	private final BackingList9.Cursor cursor;

	EntryOwner5(DoubleShortEntrySet parent) {
		this.parent = parent;
		this.cursor = parent.store.map.iterator();
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public Map.Entry<Double, Short> next() {
		cursor.advance();
		// The entry takes the value first, then the key.
		return new PairEntry3(this, cursor.value(), cursor.key());
	}

	@Override
	public void remove() {
		cursor.remove();
	}
}
