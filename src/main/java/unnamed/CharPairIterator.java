package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Turns the backing char-to-char map's cursor into boxed entries (OwnedCharacterEntry); "no entry" values read as null. */
class CharPairIterator implements Iterator<Map.Entry<Character, Character>> {
	final CharCharEntrySet index;
	private final CharCharTable.Cursor cursor;

	CharPairIterator(CharCharEntrySet index) {
		this.index = index;
		this.cursor = index.map.map.iterator();
	}

	@Override
	public boolean hasNext() {
		return cursor.hasNext();
	}

	@Override
	public Map.Entry<Character, Character> next() {
		cursor.advance();
		CharCharTable table = index.map.map;
		char k = cursor.key();
		char v = cursor.value();
		return new OwnedCharacterEntry(this, v == table.getNoEntryValue() ? null : v, k == table.getNoEntryKey() ? null : k);
	}

	@Override
	public void remove() {
		cursor.remove();
	}
}
