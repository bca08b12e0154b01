package unnamed;

/** Hash map of char keys to long values: the key table with a parallel value array. */
public class BackingLongList extends KeyTable {
	public transient char[] chars;
	/** The values; hides the slot states' data, which the table code reads as ByteTable.data. */
	public transient long[] data;

	@Override
	protected long keyAt(int slot) {
		return chars[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		chars[slot] = (char) key;
	}

	@Override
	protected void newKeys(int capacity) {
		chars = new char[capacity];
		data = new long[capacity];
	}

	@Override
	protected Object valueArray() {
		return data;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public long put(char key, long value) {
		long previous = get(key);
		insert(key);
		data[slot(key)] = value;
		return previous;
	}

	public long get(char key) {
		int i = slot(key);
		return i < 0 ? 0 : data[i];
	}

	public boolean containsKey(char key) {
		return slot(key) >= 0;
	}

	/** A cursor over the entries (nextChar the key, nextLong the value). */
	public RandomSource iterator() {
		return new ArrayValueIterator(this, this);
	}
}
