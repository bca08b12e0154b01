package unnamed;

import java.util.Map;

/** An entry handed out by EntryIterator4; setValue writes through to the map. */
class ShortDoubleEntry implements Map.Entry<Short, Double> {
	final EntryIterator4 owner;
	final Short key;
	private Double value;

	ShortDoubleEntry(EntryIterator4 owner, Short key, Double value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}

	@Override
	public Short getKey() {
		return key;
	}

	@Override
	public Double getValue() {
		return value;
	}

	@Override
	public Double setValue(Double newValue) {
		value = newValue;
		return owner.source.map.put(key, newValue);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Map.Entry && ((Map.Entry) other).getKey().equals(key)
				&& ((Map.Entry) other).getValue().equals(value);
	}

	@Override
	public int hashCode() {
		return key.hashCode() + value.hashCode();
	}
}
