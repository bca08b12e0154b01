/*
 * Holds the key and a private copy of the value; setValue overwrites that copy, then writes the
 * pair into the map behind the owning iterator's source, so reads of this entry see the new value.
 */
package unnamed;

import java.util.Map;

/** A boxed long-to-int entry; setting its value writes through to the map. */
class LongIntEntry implements Map.Entry<Long, Integer> {
	final EntryIterator23 owner;
	final Long key;
	private Integer value;

	LongIntEntry(EntryIterator23 owner, Long key, Integer value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}

	@Override
	public Long getKey() {
		return key;
	}

	@Override
	public Integer getValue() {
		return value;
	}

	@Override
	public Integer setValue(Integer value) {
		this.value = value;
		// Returns the map's put result for the key rather than the value this entry held before.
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
