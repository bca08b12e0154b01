/*
 * A map entry pairing a boxed int key with a char value, handed out by CharEntryIterator. setValue
 * changes this entry's own copy and also puts the new value into the map behind the iterator's
 * entry set.
 */
package unnamed;

import java.util.Map;

/** An entry handed out by CharEntryIterator; setValue writes through to the map. */
class IntCharEntry implements Map.Entry<Integer, Character> {
	final CharEntryIterator owner;
	private Character value;
	final Integer key;

	IntCharEntry(CharEntryIterator owner, Character value, Integer key) {
		this.owner = owner;
		this.value = value;
		this.key = key;
	}

	@Override
	public Integer getKey() {
		return key;
	}

	@Override
	public Character getValue() {
		return value;
	}

	@Override
	public Character setValue(Character newValue) {
		value = newValue;
		// The returned previous value comes from that map, not from this entry's field.
		return owner.entrySet.backing.put(key, newValue);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Map.Entry && ((Map.Entry) other).getKey().equals(key)
				&& ((Map.Entry) other).getValue().equals(value);
	}

	@Override
	public int hashCode() {
		// Sums the hash codes of the key and the value.
		return key.hashCode() + value.hashCode();
	}
}
