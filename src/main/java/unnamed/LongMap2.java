package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a byte-to-long map; writes go through to it, its "no entry" key and value read as null. */
class LongMap2 extends AbstractMap<Byte, Long> {
	final ByteLongMap map;
	/** The same map under the name the entry set reads. */
	final ByteLongMap table;

	LongMap2(ByteLongMap map) {
		this.map = map;
		this.table = map;
	}

	@Override
	public Set entrySet() {
		return new LongMapEntrySet(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public byte findEntry(Object key) {
		return key == null ? map.emptyKey() : (Byte) key;
	}

	public Long getValue(Object key) {
		if (key != null && !(key instanceof Byte) || !map.containsKey(findEntry(key))) {
			return null;
		}
		long v = map.get(findEntry(key));
		return v == map.emptyValue() ? null : map.boxValue(v);
	}

	@Override
	public Long get(Object key) {
		return getValue(key);
	}

	@Override
	public Long put(Byte key, Long value) {
		Long previous = getValue(key);
		map.put(findEntry(key), value == null ? map.emptyValue() : value);
		return previous;
	}

	@Override
	public Long remove(Object key) {
		Long previous = getValue(key);
		if (key == null || key instanceof Byte) {
			map.removeEntry(findEntry(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Byte) && map.containsKey(findEntry(key));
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
