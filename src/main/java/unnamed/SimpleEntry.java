/*
 * Holds one key and its boxed Long value for an entry iterator; setValue stores the new value here
 * and also puts it into the map reached through the iterator's entry set.
 */
package unnamed;

import java.util.Map;

/** Entry of a boxed object-to-long map; setting its value writes through to the map. */
class SimpleEntry implements Map.Entry {
	final EntryIterator9 iterator;
	final Object key;
	private Long value;

	SimpleEntry(EntryIterator9 iterator, Long value, Object key) {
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
		this.value = (Long) value;
		// The local value is overwritten first, so the result is whatever the map's put returns
		// for the key.
		return iterator.entrySet.map.put(key, this.value);
	}

	@Override
	public boolean equals(Object o) {
		// Key and value are compared with Objects.equals, so null keys and values match each
		// other.
		return o instanceof Map.Entry && java.util.Objects.equals(((Map.Entry) o).getKey(), key)
				&& java.util.Objects.equals(((Map.Entry) o).getValue(), value);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(key) ^ java.util.Objects.hashCode(value);
	}
}
