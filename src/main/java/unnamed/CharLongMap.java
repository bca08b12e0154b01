package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a char-to-long map; writes go through to it, its "no entry" key and value read as null. */
class CharLongMap extends AbstractMap<Character, Long> {
	final CharLongTable map;

	CharLongMap(CharLongTable map) {
		this.map = map;
	}

	@Override
	public Set entrySet() {
		return new CharLongEntrySet(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public char unwrapKey(Object key) {
		return key == null ? map.getNoEntryKey() : (Character) key;
	}

	@Override
	public Long get(Object key) {
		if (key != null && !(key instanceof Character) || !map.containsKey(unwrapKey(key))) {
			return null;
		}
		long v = map.get(unwrapKey(key));
		return v == map.getNoEntryValue() ? null : v;
	}

	@Override
	public Long put(Character key, Long value) {
		Long previous = get(key);
		map.put(unwrapKey(key), value == null ? map.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Long remove(Object key) {
		Long previous = get(key);
		if (key == null || key instanceof Character) {
			map.remove(unwrapKey(key));
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return (key == null || key instanceof Character) && map.containsKey(unwrapKey(key));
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
