package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Boxed Map view of an int-to-byte map; writes go through to it. */
class IntByteMap extends AbstractMap<Integer, Byte> {
	final TextList table;

	IntByteMap(TextList table) {
		this.table = table;
	}

	@Override
	public Set<Entry<Integer, Byte>> entrySet() {
		return new IntByteEntrySet(this);
	}

	/** Maps key to value; returns the value it had, or null. */
	public Byte putByte(Integer key, Byte value) {
		Byte previous = get(key);
		table.put(key, value);
		return previous;
	}

	@Override
	public Byte put(Integer key, Byte value) {
		return putByte(key, value);
	}

	@Override
	public Byte get(Object key) {
		return containsKey(key) ? table.get((Integer) key) : null;
	}

	@Override
	public Byte remove(Object key) {
		Byte previous = get(key);
		if (previous != null) {
			table.remove((Integer) key);
		}
		return previous;
	}

	@Override
	public boolean containsKey(Object key) {
		return key instanceof Integer && table.containsKey((Integer) key);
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
