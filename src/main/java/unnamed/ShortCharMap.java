package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a short-to-char map; writes go through to it. */
class ShortCharMap extends AbstractMap<Short, Character> {
	final CharSource backing;

	ShortCharMap(CharSource backing) {
		this.backing = backing;
	}

	@Override
	public Set<Entry<Short, Character>> entrySet() {
		return new ShortCharEntryView(this);
	}

	@Override
	public Character put(Short key, Character value) {
		Character previous = get(key);
		backing.put(key, value);
		return previous;
	}

	@Override
	public Character get(Object key) {
		return containsKey(key) ? backing.get((Short) key) : null;
	}

	@Override
	public Character remove(Object key) {
		Character previous = get(key);
		if (previous != null) {
			backing.remove((Short) key);
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return key instanceof Short && backing.containsKey((Short) key);
	}

	@Override
	public int size() {
		return backing.size();
	}

	public Short getShortEntry(short key) {
		return key;
	}

	public Character getCharEntry(char value) {
		return value;
	}

	@Override
	public void clear() {
		backing.clear();
	}
}
