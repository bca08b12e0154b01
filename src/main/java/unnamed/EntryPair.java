/*
 * Holds one key and value read by the iterator; setValue updates the local copy, then puts the new
 * value into the map behind the owner's source and returns what that put returns.
 */
package unnamed;

import java.util.Map;

/** An entry handed out by EntryIterator27; setValue writes through to the map. */
class EntryPair implements Map.Entry<Long, Float> {
	final EntryIterator27 owner;
	private Float value;
	final Long key;

	EntryPair(EntryIterator27 owner, Float value, Long key) {
		this.owner = owner;
		this.value = value;
		this.key = key;
	}

	@Override
	public Long getKey() {
		return key;
	}

	@Override
	public Float getValue() {
		return value;
	}

	@Override
	public Float setValue(Float newValue) {
		value = newValue;
		return owner.source.decorator.put(key, newValue);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Map.Entry && ((Map.Entry) other).getKey().equals(key)
				&& ((Map.Entry) other).getValue().equals(value);
	}

	@Override
	public int hashCode() {
		// The sum of the key and value hashes, matching equals on both fields.
		return key.hashCode() + value.hashCode();
	}
}
