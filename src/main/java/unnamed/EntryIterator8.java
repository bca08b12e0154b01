package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a short-to-short map's entries as boxed entries; the "no entry" key and value read as null. */
class EntryIterator8 implements Iterator {
	final EntrySetView9 owner;
	private final ShortShortTable.Cursor cursor;

	EntryIterator8(EntrySetView9 source) {
		this.owner = source;
		this.cursor = owner.backingMap.entries.iterator();
	}

	public Map.Entry<Short, Short> nextEntry() {
		cursor.step();
		ShortShortTable table = owner.backingMap.entries;
		short key = cursor.key();
		short value = cursor.value();
		// the entry takes the value first, then the key
		return new OwnedShortEntry(this, value == table.getNoEntryValue() ? null : value,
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
