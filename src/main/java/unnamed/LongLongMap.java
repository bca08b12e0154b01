package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a long-to-long map; writes go through to it. */
class LongLongMap extends AbstractMap<Long, Long> {
	final TickTable map;

	LongLongMap(TickTable map) {
		this.map = map;
	}

	@Override
	public Set<Entry<Long, Long>> entrySet() {
		return new Table(this);
	}

	/** The boxed form of a key. */
	public Long wrapTicks(long key) {
		return key;
	}

	/** The boxed form of a value. */
	public Long wrapBudget(long value) {
		return value;
	}

	@Override
	public Long get(Object key) {
		return containsKey(key) ? map.get((Long) key) : null;
	}

	@Override
	public Long put(Long key, Long value) {
		Long previous = get(key);
		map.put(key, value);
		return previous;
	}

	@Override
	public Long remove(Object key) {
		Long previous = get(key);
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
