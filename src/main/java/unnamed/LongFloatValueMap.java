package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a long-to-float map; writes go through to it, its "no entry" key and value read as null. */
class LongFloatValueMap extends AbstractMap<Long, Float> {
	final BackingTable map;

	LongFloatValueMap(BackingTable map) {
		this.map = map;
	}

	@Override
	public Set entrySet() {
		return new LongFloatEntrySet(this);
	}

	public Long wrapKey(long key) {
		return key;
	}

	public Float wrapValue(float value) {
		return value;
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public long unwrapKey(Object key) {
		return key == null ? map.getNoEntryKey() : (Long) key;
	}

	@Override
	public Float get(Object key) {
		if (key != null && !(key instanceof Long) || !map.containsKey(unwrapKey(key))) {
			return null;
		}
		float v = map.get(unwrapKey(key));
		return v == map.getNoEntryValue() ? null : wrapValue(v);
	}

	@Override
	public Float put(Long key, Float value) {
		Float previous = get(key);
		map.put(unwrapKey(key), value == null ? map.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Float remove(Object key) {
		Float previous = get(key);
		if (key == null || key instanceof Long) {
			map.remove(unwrapKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Long) && map.containsKey(unwrapKey(key));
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
