/*
 * Holds one boxed long-to-short pair made by MapEntryIterator4, where a null key or value stands
 * for the table's no-entry marker. setValue keeps the new value locally and puts it into the boxed
 * map owner.source.map, returning that map's previous value.
 */
package unnamed;

import java.util.Map;

/** A boxed long-to-short entry; setting its value writes through to the map. */
class LongShortEntry implements Map.Entry<Long, Short> {
	final MapEntryIterator4 owner;
	final Long key;
	private Short value;

	LongShortEntry(MapEntryIterator4 owner, Long key, Short value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}

	@Override
	public Long getKey() {
		return key;
	}

	@Override
	public Short getValue() {
		return value;
	}

	@Override
	public Short setValue(Short value) {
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
