/*
 * Walks a long-to-double map through a cursor on the map behind the source view, wrapping each
 * position in a boxed entry that keeps a reference to this iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a long-to-double map's entries as boxed entries. */
class EntryIterator13 implements Iterator<Map.Entry<Long, Double>> {
	final MapEntrySetView7 source;
	private final ValueIterator2 cursor;

	EntryIterator13(MapEntrySetView7 source) {
		this.source = source;
		this.cursor = source.backingMap.map.iterator();
	}

	@Override
	public Map.Entry<Long, Double> next() {
		// The cursor is stepped first; its long key and double value are read afterwards.
		cursor.skip();
		return new LongDoubleEntry(this, cursor.nextLong(), cursor.nextDouble());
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
