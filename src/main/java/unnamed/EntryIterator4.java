package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Turns the backing short-to-double map's cursor into boxed Map.Entry objects; "no entry" values read as null. */
class EntryIterator4 implements Iterator<Map.Entry<Short, Double>> {
	final MapEntrySetView5 source;
	private final Formatter2.Cursor cursor;

	EntryIterator4(MapEntrySetView5 source) {
		this.source = source;
		this.cursor = source.map.entries.iterator();
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public Map.Entry<Short, Double> next() {
		cursor.advance();
		Formatter2 table = source.map.entries;
		short k = cursor.key();
		double v = cursor.value();
		return new ShortDoubleEntry(this, k == table.getNoEntryKey() ? null : k, v == table.getNoEntryValue() ? null : v);
	}

	@Override
	public void remove() {
		cursor.remove();
	}
}
