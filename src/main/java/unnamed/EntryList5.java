package unnamed;

/** Hash map of short keys to int values: the key table with a parallel value array. */
public class EntryList5 extends KeyTable {
	public transient short[] keys;
	public transient int[] values;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (short) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new short[capacity];
		values = new int[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public int put(short key, int value) {
		int previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public int get(short key) {
		int i = slot(key);
		return i < 0 ? 0 : values[i];
	}

	public int removeKey(short key) {
		int previous = get(key);
		delete(key);
		return previous;
	}

	public boolean containsKey(short key) {
		return slot(key) >= 0;
	}

	/** The key and value that stand for "no entry". */
	public short getNoEntryKey() {
		return 0;
	}

	public int getNoEntryValue() {
		return 0;
	}

	public ShortIntEntryCollection iterator() {
		return new WrappedIterator(this, this);
	}
}
