/*
 * One boxed char-to-double pair handed out by the entry iterator. It keeps its own copy of the
 * value, and setValue writes both that copy and the map reached through iterator.entrySet.map.
 */
package unnamed;

import java.util.Map;

/** Entry of a CharDoubleMap's entry set; setValue writes through to the map. */
class CharDoubleEntry implements Map.Entry {
	private Double value;
	final Character key;
	final CharDoubleEntryIterator iterator;

	CharDoubleEntry(CharDoubleEntryIterator iterator, Double value, Character key) {
		this.iterator = iterator;
		this.value = value;
		this.key = key;
	}

	@Override
	public Object getKey() {
		return key;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public Object setValue(Object value) {
		// The local copy changes first, so getValue shows the write; the result is whatever the
		// map's put returns.
		this.value = (Double) value;
		return iterator.entrySet.map.put(key, this.value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Map.Entry && ((Map.Entry) o).getKey().equals(key) && ((Map.Entry) o).getValue().equals(value);
	}

	@Override
	public int hashCode() {
		return key.hashCode() + value.hashCode();
	}
}
