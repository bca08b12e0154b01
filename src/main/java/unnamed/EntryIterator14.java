package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a char-to-short map's entries as boxed entries; the "no entry" key and value read as null. */
class EntryIterator14 implements Iterator {
	final EntrySetView10 source;
	private final CharShortTable.Cursor cursor;

	EntryIterator14(EntrySetView10 source) {
		this.source = source;
		this.cursor = source.map.entries.iterator();
	}

	public Map.Entry<Character, Short> nextEntry() {
		cursor.step();
		CharShortTable table = source.map.entries;
		char key = cursor.key();
		short value = cursor.value();
		// the entry takes the value first, then the key
		return new KeyedEntry(this, value == table.getNoEntryValue() ? null : value,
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
