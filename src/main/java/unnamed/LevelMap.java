/*
 * Each boxed call turns its key into a primitive one, with a null key becoming the wrapped map's
 * empty key, then answers through that map's containsKey, get, put and remove.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a double-to-byte map; writes go through to it, its "no entry" key and value read as null. */
class LevelMap extends AbstractMap<Double, Byte> {
	final DoubleByteMap map;

	LevelMap(DoubleByteMap map) {
		this.map = map;
	}

	@Override
	public Set entrySet() {
		return new EntryMap(this);
	}

	@Override
	public Byte put(Double key, Byte value) {
		// A null value is stored as the empty value, which get then reports as null.
		double k = key == null ? map.getEmptyKey() : key;
		Byte previous = get(k);
		map.put(k, value == null ? map.getEmptyValue() : value);
		return previous;
	}

	@Override
	public Byte get(Object key) {
		// A key that is not a Double is looked up as NaN.
		double k = key == null ? map.getEmptyKey() : key instanceof Double ? (Double) key : Double.NaN;
		if (!map.containsKey(k)) {
			return null;
		}
		byte v = map.get(k);
		return v == map.getEmptyValue() ? null : map.wrap(v);
	}

	@Override
	public Byte remove(Object key) {
		Byte previous = get(key);
		map.remove(key == null ? map.getEmptyKey() : key instanceof Double ? (Double) key : Double.NaN);
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		// Here a key that is not a Double gives false instead of a NaN lookup.
		return key == null ? map.containsKey(map.getEmptyKey()) : key instanceof Double && map.containsKey((Double) key);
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
