package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a int-to-char map; writes go through to it, its "no entry" key and value read as null. */
class IntCharMap extends AbstractMap<Integer, Character> {
	final IntCharTable map;

	IntCharMap(IntCharTable map) {
		this.map = map;
	}

	@Override
	public Set entrySet() {
		return new IntCharEntrySet(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public int unwrapKey(Object key) {
		return key == null ? map.getNoEntryKey() : (Integer) key;
	}

	@Override
	public Character get(Object key) {
		if (key != null && !(key instanceof Integer) || !map.containsKey(unwrapKey(key))) {
			return null;
		}
		char v = map.get(unwrapKey(key));
		return v == map.getNoEntryValue() ? null : map.wrapValue(v);
	}

	@Override
	public Character put(Integer key, Character value) {
		Character previous = get(key);
		map.put(unwrapKey(key), value == null ? map.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Character remove(Object key) {
		Character previous = get(key);
		if (key == null || key instanceof Integer) {
			map.remove(unwrapKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Integer) && map.containsKey(unwrapKey(key));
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
