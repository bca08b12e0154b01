package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Turns the backing short-to-byte map's cursor into boxed entries (ShortByteEntry); "no entry" values read as null. */
class ShortByteEntrySet implements Iterator<Map.Entry<Short, Byte>> {
	final ShortByteEntryView parent;
	private final ShortByteTable.Cursor cursor;

	ShortByteEntrySet(ShortByteEntryView parent) {
		this.parent = parent;
		this.cursor = parent.backingMap.map.iterator();
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public Map.Entry<Short, Byte> next() {
		cursor.advance();
		ShortByteTable table = parent.backingMap.map;
		short k = cursor.key();
		byte v = cursor.value();
		return new ShortByteEntry(this, v == table.getNoEntryValue() ? null : v, k == table.getNoEntryKey() ? null : k);
	}

	@Override
	public void remove() {
		cursor.remove();
	}
}
