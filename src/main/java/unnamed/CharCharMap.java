package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a char-to-char map; writes go through to it, its "no entry" key and value read as null. */
class CharCharMap extends AbstractMap<Character, Character> {
	final CharCharTable map;

	CharCharMap(CharCharTable map) {
		this.map = map;
	}

	@Override
	public Set entrySet() {
		return new CharCharEntrySet(this);
	}

	/** The primitive key of a boxed one; null stands for the no-entry key. */
	public char unwrapKey(Object key) {
		return key == null ? map.getNoEntryKey() : (Character) key;
	}

	@Override
	public Character get(Object key) {
		if (key != null && !(key instanceof Character) || !map.containsKey(unwrapKey(key))) {
			return null;
		}
		char v = map.get(unwrapKey(key));
		return v == map.getNoEntryValue() ? null : v;
	}

	@Override
	public Character put(Character key, Character value) {
		Character previous = get(key);
		map.put(unwrapKey(key), value == null ? map.getNoEntryValue() : value);
		return previous;
	}

	@Override
	public Character remove(Object key) {
		Character previous = get(key);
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

	/** Same as put: the name the entries call. */
	public Character insertEntry(Character key, Character value) {
		return put(key, value);
	}
}
