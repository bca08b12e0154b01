package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a short-to-byte map; writes go through to it, its "no entry" key and value read as null. */
class ShortByteMap extends AbstractMap<Short, Byte> {
	final ShortByteTable map;

	ShortByteMap(ShortByteTable map) {
		this.map = map;
	}

	@Override
	public Set entrySet() {
		return new ShortByteEntryView(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public short unwrapKey(Object key) {
		return key == null ? map.getNoEntryKey() : (Short) key;
	}

	@Override
	public Byte get(Object key) {
		if (key != null && !(key instanceof Short) || !map.containsKey(unwrapKey(key))) {
			return null;
		}
		byte v = map.get(unwrapKey(key));
		return v == map.getNoEntryValue() ? null : v;
	}

	@Override
	public Byte put(Short key, Byte value) {
		Byte previous = get(key);
		map.put(unwrapKey(key), value == null ? map.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Byte remove(Object key) {
		Byte previous = get(key);
		if (key == null || key instanceof Short) {
			map.remove(unwrapKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Short) && map.containsKey(unwrapKey(key));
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
