/*
 * Holds one key and value of a boxed double-to-byte map as a Map.Entry; setValue keeps the new
 * value locally and also writes it into the map reached through the iterator that made the entry.
 */
package unnamed;

import java.util.Map;

/** Entry of a boxed double-to-byte map; setting its value writes through to the map. */
class DoubleByteEntry implements Map.Entry<Double, Byte> {
	final DoubleByteEntryIterator iterator;
	final Double key;
	private Byte value;

	DoubleByteEntry(DoubleByteEntryIterator iterator, Byte value, Double key) {
		this.iterator = iterator;
		this.value = value;
		this.key = key;
	}

	@Override
	public Double getKey() {
		return key;
	}

	@Override
	public Byte getValue() {
		return value;
	}

	@Override
	public Byte setValue(Byte value) {
		this.value = value;
		// The result is the map's put result, not the local value just replaced.
		return iterator.entryMap.parent.put(key, value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Map.Entry && java.util.Objects.equals(((Map.Entry) o).getKey(), key)
				&& java.util.Objects.equals(((Map.Entry) o).getValue(), value);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(key) ^ java.util.Objects.hashCode(value);
	}
}
