package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of a float-to-char map; writes go through to it. */
class CharByFloatMap extends AbstractMap<Float, Character> {
	final ArrayStore entries;

	CharByFloatMap(ArrayStore entries) {
		this.entries = entries;
	}

	@Override
	public Set<Entry<Float, Character>> entrySet() {
		return new EntrySetView5(this);
	}

	/** The table slot of a boxed key that is in the map. */
	public int indexOf(Float key) {
		return entries.indexOf(key);
	}

	@Override
	public Character get(Object key) {
		return containsKey(key) ? entries.get((Float) key) : null;
	}

	@Override
	public Character put(Float key, Character value) {
		Character previous = get(key);
		entries.put(key, value);
		return previous;
	}

	@Override
	public Character remove(Object key) {
		Character previous = get(key);
		if (previous != null) {
			entries.remove((Float) key);
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return key instanceof Float && entries.containsKey((Float) key);
	}

	@Override
	public int size() {
		return entries.size();
	}

	@Override
	public void clear() {
		entries.clear();
	}
}
