/*
 * Holds one key and value of a boxed float-to-byte map during a walk; equality and hashing use
 * only key and value, not the owner.
 */
package unnamed;

import java.util.Map;

/** An entry handed out by EntryIterator28; setValue writes through to the map. */
class FloatByteMapEntry implements Map.Entry<Float, Byte> {
	final EntryIterator28 owner;
	private Byte value;
	final Float key;

	FloatByteMapEntry(EntryIterator28 owner, Byte value, Float key) {
		this.owner = owner;
		this.value = value;
		this.key = key;
	}

	@Override
	public Float getKey() {
		return key;
	}

	@Override
	public Byte getValue() {
		return value;
	}

	@Override
	public Byte setValue(Byte newValue) {
		// The local copy changes before the map write, so getValue shows the new value at once.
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
