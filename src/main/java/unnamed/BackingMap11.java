/*
 * Wraps a long-to-double map as java.util.Map of Long to Double, asking containsKey before every
 * read so that an absent or non-Long key reads as null instead of as a primitive from the wrapped
 * map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a long-to-double map; writes go through to it. */
class BackingMap11 extends AbstractMap<Long, Double> {
	final LongArray map;

	BackingMap11(LongArray map) {
		this.map = map;
	}

	@Override
	public Set<Entry<Long, Double>> entrySet() {
		return new MapEntrySetView7(this);
	}

	/** The primitive key of a boxed one. */
	public long toKey(Long key) {
		return key;
	}

	@Override
	public Double get(Object key) {
		return containsKey(key) ? map.get((Long) key) : null;
	}

	@Override
	public Double put(Long key, Double value) {
		// Taken through get, so a key that was absent returns null.
		Double previous = get(key);
		map.put(toKey(key), value);
		return previous;
	}

	@Override
	public Double remove(Object key) {
		Double previous = get(key);
		// Only a key that get found reaches the cast and the removal, so other key types never
		// throw here.
		if (previous != null) {
			map.remove((Long) key);
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return key instanceof Long && map.containsKey((Long) key);
	}

	@Override
	public int size() {
		return map.size();
	}

	@Override
	public void clear() {
		map.clear();
	}
}
