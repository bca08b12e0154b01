package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a char-to-byte map's entries as boxed entries; the "no entry" key and value read as null. */
class EntryIterator5 implements Iterator {
	final CharByteEntrySet owner;
	private final CharByteTable.Cursor cursor;

	EntryIterator5(CharByteEntrySet source) {
		this.owner = source;
		this.cursor = owner.backingMap.primitiveMap.iterator();
	}

	public Map.Entry<Character, Byte> nextEntry() {
		cursor.step();
		CharByteTable table = owner.backingMap.primitiveMap;
		char key = cursor.key();
		byte value = cursor.value();
		// the entry takes the value first, then the key
		return new PairEntry(this, value == table.getNoEntryValue() ? null : value,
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
