package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of an byte-to-char map; writes go through to it. */
class ByteCharMap extends AbstractMap<Byte, Character> {
	final CharList table;

	ByteCharMap(CharList table) {
		this.table = table;
	}

	@Override
	public Set<Entry<Byte, Character>> entrySet() {
		return new ByteCharEntrySet(this);
	}

	@Override
	public Character put(Byte key, Character value) {
		Character previous = get(key);
		table.put(key, value);
		return previous;
	}

	@Override
	public Character get(Object key) {
		return containsKey(key) ? table.get((Byte) key) : null;
	}

	@Override
	public Character remove(Object key) {
		Character previous = get(key);
		if (previous != null) {
			table.remove((Byte) key);
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return key instanceof Byte && table.containsKey((Byte) key);
	}

	@Override
	public int size() {
		return table.size();
	}

	@Override
	public void clear() {
		table.clear();
	}
}
