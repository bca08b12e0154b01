package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a float-to-short map; writes go through to it, its "no entry" key and value read as null. */
class FloatShortMap extends AbstractMap<Float, Short> {
	final FloatShortTable map;

	FloatShortMap(FloatShortTable map) {
		this.map = map;
	}

	@Override
	public Set entrySet() {
		return new FloatShortEntrySet(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public float unwrapKey(Object key) {
		return key == null ? map.getNoEntryKey() : (Float) key;
	}

	@Override
	public Short get(Object key) {
		if (key != null && !(key instanceof Float) || !map.containsKey(unwrapKey(key))) {
			return null;
		}
		short v = map.get(unwrapKey(key));
		return v == map.getNoEntryValue() ? null : v;
	}

	@Override
	public Short put(Float key, Short value) {
		Short previous = get(key);
		map.put(unwrapKey(key), value == null ? map.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Short remove(Object key) {
		Short previous = get(key);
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
