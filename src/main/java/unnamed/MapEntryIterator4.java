package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a long-to-short map's entries as boxed entries; the "no entry" key and value read as null. */
class MapEntryIterator4 implements Iterator<Map.Entry<Long, Short>> {
	final MapEntrySet6 source;
	private final LongShortTable.Cursor cursor;

	MapEntryIterator4(MapEntrySet6 source) {
		this.source = source;
		this.cursor = source.map.entries.iterator();
	}

	@Override
	public Map.Entry<Long, Short> next() {
		cursor.step();
		LongShortTable table = source.map.entries;
		long key = cursor.key();
		short value = cursor.value();
		return new LongShortEntry(this, key == table.getNoEntryKey() ? null : key,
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
