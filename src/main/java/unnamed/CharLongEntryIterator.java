package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Turns the backing char-to-long map's cursor into boxed entries (TaggedEntry2); "no entry" values read as null. */
class CharLongEntryIterator implements Iterator<Map.Entry<Character, Long>> {
	final CharLongEntrySet entrySet;
	private final CharLongTable.Cursor cursor;

	CharLongEntryIterator(CharLongEntrySet entrySet) {
		this.entrySet = entrySet;
		this.cursor = entrySet.map.map.iterator();
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public Map.Entry<Character, Long> next() {
		cursor.advance();
		CharLongTable table = entrySet.map.map;
		char k = cursor.key();
		long v = cursor.value();
		return new TaggedEntry2(this, v == table.getNoEntryValue() ? null : v, k == table.getNoEntryKey() ? null : k);
	}

	@Override
	public void remove() {
		cursor.remove();
	}
}
