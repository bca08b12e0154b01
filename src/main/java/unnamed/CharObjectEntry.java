/*
 * A char-keyed entry produced by the entry iterator held in owner. It keeps the key and its own
 * copy of the value, and setValue writes the new value both locally and into
 * owner.source.backingMap.
 */
package unnamed;

import java.util.Map;

/** A boxed char-to-object entry; setting its value writes through to the map. */
class CharObjectEntry implements Map.Entry<Character, Object> {
	final EntryIterator24 owner;
	final Character key;
	private Object value;

	CharObjectEntry(EntryIterator24 owner, Character key, Object value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}

	@Override
	public Character getKey() {
		return key;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object setValue(Object value) {
		// The local copy is set before the map, and the map's put result is returned as the
		// previous value.
		this.value = value;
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
