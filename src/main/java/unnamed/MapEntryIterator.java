package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a char-to-int map's entries as boxed entries; the "no entry" key and value read as null. */
class MapEntryIterator implements Iterator {
	final MapEntrySet4 owner;
	private final Leveled cursor;

	MapEntryIterator(MapEntrySet4 owner) {
		this.owner = owner;
		this.cursor = owner.backingMap.storage.iterator();
	}

	public Map.Entry<Character, Integer> nextEntry() {
		cursor.reset();
		CharIntTable table = owner.backingMap.storage;
		char key = cursor.current();
		int value = cursor.getLevel();
		// the entry takes the value first, then the key
		return new SymbolCountEntry(this, value == table.getNoEntryValue() ? null : value,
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
