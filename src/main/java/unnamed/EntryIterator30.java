package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a byte-to-short map's entries as boxed entries; the "no entry" key and value read as null. */
class EntryIterator30 implements Iterator {
	final EntrySetView4 source;
	private final ByteShortTable.Cursor cursor;

	EntryIterator30(EntrySetView4 source) {
		this.source = source;
		this.cursor = source.map.entries.iterator();
	}

	public Map.Entry<Byte, Short> nextEntry() {
		cursor.step();
		ByteShortTable table = source.map.entries;
		byte key = cursor.key();
		short value = cursor.value();
		// the entry takes the value first, then the key
		return new FlagEntry(this, value == table.getNoEntryValue() ? null : value,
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
