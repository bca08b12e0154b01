/*
 * Holds one boxed long-to-long pair handed out by LongPairIterator. setValue keeps the new value
 * locally, puts it into the map reached through owner.table.owner, and returns what that put
 * returns.
 */
package unnamed;

import java.util.Map;

/** A boxed long-to-long entry; setting its value writes through to the map. */
class LongPairEntry implements Map.Entry<Long, Long> {
	final LongPairIterator owner;
	final Long key;
	private Long value;

	/**
	 * Takes the value before the key, so callers must pass them in that order.
	 */
	LongPairEntry(LongPairIterator owner, Long value, Long key) {
		this.owner = owner;
		this.value = value;
		this.key = key;
	}

	@Override
	public Long getKey() {
		return key;
	}

	@Override
	public Long getValue() {
		return value;
	}

	@Override
	public Long setValue(Long value) {
		this.value = value;
		return owner.table.owner.put(key, value);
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
