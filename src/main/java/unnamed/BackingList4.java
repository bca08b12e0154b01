package unnamed;

/** Hash map of double keys to double values: the key table with a parallel value array. */
public class BackingList4 extends KeyTable {
	public transient double[] widths;
	public transient double[] heights;

	@Override
	protected long keyAt(int slot) {
		return Double.doubleToLongBits(widths[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		widths[slot] = Double.longBitsToDouble(key);
	}

	@Override
	protected void newKeys(int capacity) {
		widths = new double[capacity];
		heights = new double[capacity];
	}

	@Override
	protected Object valueArray() {
		return heights;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public double put(double key, double value) {
		double previous = get(key);
		insert(Double.doubleToLongBits(key));
		heights[slot(Double.doubleToLongBits(key))] = value;
		return previous;
	}

	public double get(double key) {
		int i = slot(Double.doubleToLongBits(key));
		return i < 0 ? 0 : heights[i];
	}
}
