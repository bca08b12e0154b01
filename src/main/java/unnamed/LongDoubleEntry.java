/*
 * Keeps the key and its own copy of the value; setValue changes that copy and also puts the pair
 * into the map reached through the owning iterator's source.
 */
package unnamed;

import java.util.Map;

/** A boxed long-to-double entry; setting its value writes through to the map. */
class LongDoubleEntry implements Map.Entry<Long, Double> {
	final EntryIterator13 owner;
	final Long key;
	private Double value;

	LongDoubleEntry(EntryIterator13 owner, Long key, Double value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}

	@Override
	public Long getKey() {
		return key;
	}

	@Override
	public Double getValue() {
		return value;
	}

	@Override
	public Double setValue(Double value) {
		this.value = value;
		// The result is whatever that map's put returns for the key, not the copy this entry held
		// before.
		return owner.source.backingMap.put(key, value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Map.Entry && ((Map.Entry<?, ?>) o).getKey().equals(key)
				&& ((Map.Entry<?, ?>) o).getValue().equals(value);
	}

	@Override
	public int hashCode() {
		return key.hashCode() + value.hashCode();
	}
}
