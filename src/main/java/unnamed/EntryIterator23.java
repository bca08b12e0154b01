package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a long-to-int map's entries as boxed entries; the "no entry" key and value read as null. */
class EntryIterator23 implements Iterator<Map.Entry<Long, Integer>> {
	final MapEntrySet3 source;
	private final LongIntTable.Cursor cursor;

	EntryIterator23(MapEntrySet3 source) {
		this.source = source;
		this.cursor = source.map.entries.iterator();
	}

	@Override
	public Map.Entry<Long, Integer> next() {
		cursor.step();
		LongIntTable table = source.map.entries;
		long key = cursor.key();
		int value = cursor.value();
		return new LongIntEntry(this, key == table.getNoEntryKey() ? null : key,
				value == table.getNoEntryValue() ? null : value);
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
