package unnamed;

import java.util.Map;

/** An entry of a boxed short-to-char map; setValue writes through to the map. */
class ShortCharEntry implements Map.Entry<Short, Character> {
	private Character value;
	final Short key;
	final ShortCharEntryIterator owner;

	ShortCharEntry(ShortCharEntryIterator owner, Character value, Short key) {
		this.owner = owner;
		this.value = value;
		this.key = key;
	}

	@Override
	public Short getKey() {
		return key;
	}

	@Override
	public Character getValue() {
		return value;
	}

	/** Returns the map's previous value for the key. */
	@Override
	public Character setValue(Character value) {
		this.value = value;
		return owner.source.codec.put(key, value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Map.Entry && ((Map.Entry<?, ?>) o).getKey().equals(key) && ((Map.Entry<?, ?>) o).getValue().equals(value);
	}

	@Override
	public int hashCode() {
		return key.hashCode() + value.hashCode();
	}
}
