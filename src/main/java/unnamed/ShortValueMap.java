package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of an int-to-short map; writes go through to it, its "no entry" key and value read as null. */
class ShortValueMap extends AbstractMap<Integer, Short> {
	final IntShortTable primitiveMap;
	/** The same map under the name the entry set reads. */
	final IntShortTable entries;

	ShortValueMap(IntShortTable map) {
		this.primitiveMap = map;
		this.entries = map;
	}

	@Override
	public Set entrySet() {
		return new MapEntrySetView4(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public int toKey(Object key) {
		return key == null ? primitiveMap.getNoEntryKey() : (Integer) key;
	}

	@Override
	public Short get(Object key) {
		if (key != null && !(key instanceof Integer) || !primitiveMap.containsKey(toKey(key))) {
			return null;
		}
		short v = primitiveMap.get(toKey(key));
		return v == primitiveMap.getNoEntryValue() ? null : primitiveMap.wrapValue(v);
	}

	@Override
	public Short put(Integer key, Short value) {
		Short previous = get(key);
		primitiveMap.put(toKey(key), value == null ? primitiveMap.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Short remove(Object key) {
		Short previous = get(key);
		if (key == null || key instanceof Integer) {
			primitiveMap.remove(toKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Integer) && primitiveMap.containsKey(toKey(key));
	}

	@Override
	public int size() {
		return primitiveMap.size();
	}

	@Override
	public void clear() {
		primitiveMap.clear();
	}
}
