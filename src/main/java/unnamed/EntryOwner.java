package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a int-to-long map's entries as boxed entries; the "no entry" key and value read as null. */
class EntryOwner implements Iterator {
	final MapEntrySetView8 source;
	private final IntLongTable.Cursor cursor;

	EntryOwner(MapEntrySetView8 source) {
		this.source = source;
		this.cursor = source.map.entries.iterator();
	}

	public Map.Entry<Integer, Long> nextEntry() {
		cursor.step();
		IntLongTable table = source.map.entries;
		int key = cursor.key();
		long value = cursor.value();
		// the entry takes the value first, then the key
		return new TaggedEntry3(this, value == table.getNoEntryValue() ? null : value,
				key == table.getNoEntryKey() ? null : key);
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public void remove() {
		cursor.remove();
	}

	@Override
	public Object next() {
		return nextEntry();
	}
}
