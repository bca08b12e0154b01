package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a double-to-object map; writes go through to it. */
class SettingsMap<V> extends AbstractMap<Double, V> {
	final DoubleObjectMap<V> map;

	SettingsMap(DoubleObjectMap<V> map) {
		this.map = map;
	}

	@Override
	public Set<Entry<Double, V>> entrySet() {
		return new EntrySet3(this);
	}

	/** The primitive key of a boxed one. */
	public double toInternalKey(Double key) {
		return key;
	}

	@Override
	public V get(Object key) {
		return key instanceof Double ? map.get((Double) key) : null;
	}

	@Override
	public V put(Double key, V value) {
		return map.put(toInternalKey(key), value);
	}

	@Override
	public V remove(Object key) {
		return key instanceof Double ? map.remove((Double) key) : null;
	}

	@Override
	public boolean containsKey(Object key) {
		return key instanceof Double && map.containsKey((Double) key);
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
