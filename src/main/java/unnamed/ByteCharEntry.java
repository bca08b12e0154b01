/*
 * Exposes one byte-to-character mapping as a Map.Entry whose value can change through the entry,
 * with each change stored locally and written through to the map reached via the holder iterator's
 * owner.
 */
package unnamed;

import java.util.Map;

class ByteCharEntry implements Map.Entry {

	private Character value;
	/**
	 * Holds the value from construction and is not updated when setCharValue replaces value.
	 */
	final Character initialChar;
	final Byte byteKey;
	final ByteCharEntryIterator holder;

	ByteCharEntry(ByteCharEntryIterator holder, Character initialChar, Byte byteKey) {
		this.holder = holder;
		this.initialChar = initialChar;
		this.byteKey = byteKey;
		value = initialChar;
	}

	@Override
	public boolean equals(Object o) {

		if (o instanceof Map.Entry && ((Map.Entry) o).getKey().equals(byteKey) && ((Map.Entry) o).getValue().equals(value))
			return true;
		else
			return false;
	}

	public Byte getByteKey() {
		return byteKey;
	}

	public Character getCharValue() {
		return value;
	}

	@Override
	public int hashCode() {
		return byteKey.hashCode() + value.hashCode();
	}

	/**
	 * Returns the result of the backing map's put for this key rather than this entry's earlier
	 * value.
	 */
	public Character setCharValue(Character value) {
		this.value = value;

		// write the new value through to the backing map
		return holder.owner.map.put(byteKey, value);
	}

	@Override
	public Object setValue(Object c) {
		return setCharValue((Character) c);
	}

	@Override
	public Object getValue() {
		return getCharValue();
	}

	@Override
	public Object getKey() {
		return getByteKey();
	}
}
