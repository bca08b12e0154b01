package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a float-to-int map; writes go through to it, its "no entry" key and value read as null. */
class FloatIntMap extends AbstractMap<Float, Integer> {
	final FloatIntTable map;

	FloatIntMap(FloatIntTable map) {
		this.map = map;
	}

	@Override
	public Set entrySet() {
		return new FloatIntEntrySet(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public float unwrapKey(Object key) {
		return key == null ? map.getNoEntryKey() : (Float) key;
	}

	@Override
	public Integer get(Object key) {
		if (key != null && !(key instanceof Float) || !map.containsKey(unwrapKey(key))) {
			return null;
		}
		int v = map.get(unwrapKey(key));
		return v == map.getNoEntryValue() ? null : v;
	}

	@Override
	public Integer put(Float key, Integer value) {
		Integer previous = get(key);
		map.put(unwrapKey(key), value == null ? map.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Integer remove(Object key) {
		Integer previous = get(key);
		if (key == null || key instanceof Float) {
			map.remove(unwrapKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Float) && map.containsKey(unwrapKey(key));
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
