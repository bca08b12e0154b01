/*
 * Holds one key and value of a boxed float-to-char map during a walk; key and value are copies,
 * and equals and hashCode look only at them, not at the owner.
 */
package unnamed;

import java.util.Map;

/** A boxed float-to-char entry; setting its value writes through to the map. */
class FloatCharEntry implements Map.Entry<Float, Character> {
	final EntryIterator15 owner;
	final Float key;
	private Character value;

	FloatCharEntry(EntryIterator15 owner, Float key, Character value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}

	@Override
	public Float getKey() {
		return key;
	}

	@Override
	public Character getValue() {
		return value;
	}

	@Override
	public Character setValue(Character value) {
		// Updated first, so this entry reports the new value right away.
		this.value = value;
		return owner.source.map.put(key, value);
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
