package unnamed;

/** Hash map of long keys to double values: the key table with a parallel value array. */
public class LongArray extends KeyTable {
	public transient long[] keys;
	public transient double[] values;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new long[capacity];
		values = new double[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public double put(long key, double value) {
		double previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public double get(long key) {
		int i = slot(key);
		return i < 0 ? 0 : values[i];
	}

	public boolean containsKey(long key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or 0. */
	public double remove(long key) {
		int i = slot(key);
		if (i < 0) {
			return 0;
		}
		double previous = values[i];
		removeAt(i);
		return previous;
	}

	public ValueIterator2 iterator() {
		return new EntryIterator22(this, this);
	}
}
