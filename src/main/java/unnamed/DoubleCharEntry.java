package unnamed;

import java.util.Map;

/** An entry of a boxed double-to-char map; setValue writes through to the map. */
class DoubleCharEntry implements Map.Entry<Double, Character> {
	private Character value;
	final Double key;
	final DoubleCharEntryIterator owner;

	DoubleCharEntry(DoubleCharEntryIterator owner, Character value, Double key) {
		this.owner = owner;
		this.value = value;
		this.key = key;
	}

	@Override
	public Double getKey() {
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
		return owner.source.charProvider.put(key, value);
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
