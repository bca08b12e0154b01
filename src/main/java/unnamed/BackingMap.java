/*
 * Adapts a char-keyed map to java.util.Map by boxing: get, remove and containsKey first check that
 * the key is a Character, then hand it to the wrapped map, while put unboxes it through keyOf.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a char-to-object map; writes go through to it. */
class BackingMap<V> extends AbstractMap<Character, V> {
	final CharListener<V> map;

	BackingMap(CharListener<V> map) {
		this.map = map;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Set<Entry<Character, V>> entrySet() {
		return new EntrySetView12(this);
	}

	/** The primitive key of a boxed one. */
	public char keyOf(Character key) {
		// Unboxing a null key throws NullPointerException here, so put rejects null keys.
		return key;
	}

	@Override
	public V get(Object key) {
		// A key of any other type, null included, gives null without touching the map.
		return key instanceof Character ? map.get((Character) key) : null;
	}

	@Override
	public V put(Character key, V value) {
		return map.acceptChar(keyOf(key), value);
	}

	@Override
	public V remove(Object key) {
		return key instanceof Character ? map.remove((Character) key) : null;
	}

	@Override
	public boolean containsKey(Object key) {
		return key instanceof Character && map.containsKey((Character) key);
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
