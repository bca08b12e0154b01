/*
 * Mutable map entry whose reported key is label and whose value starts as key; setValue stores the
 * new value locally and writes the label-value pair into the map reached through the owning
 * iterator.
 */
package unnamed;

import java.util.Map;

class OwnedCharacterEntry implements Map.Entry<Character, Character> {

	private Character value;
	final Character key;
	final Character label;
	final CharPairIterator iterator;

	OwnedCharacterEntry(CharPairIterator it, Character key, Character label) {
		iterator = it;
		this.key = key;
		this.label = label;
		this.value = key;
	}

	@Override
	public boolean equals(final Object o) {
		// Compares by label and current value only; the key field plays no part.
		return (o instanceof Map.Entry) && ((Map.Entry<?, ?>)o).getKey()
				.equals(label) && ((Map.Entry<?, ?>)o).getValue()
						.equals(value);
	}

	@Override
	public Character getKey() {
		return label;
	}

	@Override
	public Character getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		return label.hashCode() + value.hashCode();
	}

	@Override
	public Character setValue(Character v) {
		value = v;
		return iterator.index.map.insertEntry(label, v);
	}
}
