package unnamed;

/** Hash map of double keys to short values: the key table with a parallel value array. */
public class BackingList9 extends KeyTable {
	public transient double[] keys;
	public transient short[] values;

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
		values = new short[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public short put(double key, short value) {
		short previous = get(key);
		insert(Double.doubleToLongBits(key));
		values[slot(Double.doubleToLongBits(key))] = value;
		return previous;
	}

	public short get(double key) {
		int i = slot(Double.doubleToLongBits(key));
		return i < 0 ? 0 : values[i];
	}
}
