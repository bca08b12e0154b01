package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a float-to-long map; writes go through to it, its "no entry" key and value read as null. */
class FloatLongMap extends AbstractMap<Float, Long> {
	final FloatLongTable map;
	/** The same map under the name the entry set reads. */
	final FloatLongTable storage;

	FloatLongMap(FloatLongTable map) {
		this.map = map;
		this.storage = map;
	}

	@Override
	public Set entrySet() {
		return new FloatLongEntrySet(this);
	}

	public Float getWeightFor(float key) {
		return key;
	}

	public Long getAmountFor(long value) {
		return value;
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public float toKey(Object key) {
		return key == null ? map.getNoEntryKey() : (Float) key;
	}

	public Long getValue(Object key) {
		if (!containsKey(key)) {
			return null;
		}
		long v = map.get(toKey(key));
		return v == map.getNoEntryValue() ? null : getAmountFor(v);
	}

	@Override
	public Long get(Object key) {
		return getValue(key);
	}

	@Override
	public Long put(Float key, Long value) {
		Long previous = getValue(key);
		map.put(toKey(key), value == null ? map.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Long remove(Object key) {
		Long previous = getValue(key);
		if (containsKey(key)) {
			map.remove(toKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Float) && map.containsKey(toKey(key));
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
