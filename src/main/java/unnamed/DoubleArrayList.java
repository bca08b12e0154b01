package unnamed;

/** Hash map of double keys to long values: the key table with a parallel value array. */
public class DoubleArrayList extends KeyTable {
	public transient double[] keys;
	public transient long[] values;

	@Override
	protected long keyAt(int slot) {
		return Double.doubleToLongBits(keys[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = Double.longBitsToDouble(key);
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new double[capacity];
		values = new long[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public long put(double key, long value) {
		long previous = get(key);
		insert(Double.doubleToLongBits(key));
		values[slot(Double.doubleToLongBits(key))] = value;
		return previous;
	}

	public long get(double key) {
		int i = slot(Double.doubleToLongBits(key));
		return i < 0 ? 0 : values[i];
	}

	/** A cursor over the entries (nextDouble the key, nextLong the value). */
	public PrimitiveLongIterator cursor() {
		return new LongListIterator(this, this);
	}
}
