package unnamed;

/** Hash map of int keys to byte values: the key table with a parallel value array. */
public class TextList extends KeyTable {
	public transient int[] keys;
	public transient byte[] values;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (int) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new int[capacity];
		values = new byte[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public byte put(int key, byte value) {
		byte previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public byte get(int key) {
		int i = slot(key);
		return i < 0 ? 0 : values[i];
	}

	public boolean containsKey(int key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or 0. */
	public byte remove(int key) {
		int i = slot(key);
		if (i < 0) {
			return 0;
		}
		byte previous = values[i];
		removeAt(i);
		return previous;
	}

	/** A cursor over the entries (getCount the key, getFlags the value). */
	public ByteValued iterator() {
		return new CollectionIterator2(this, this);
	}
}
