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

	public double remove(double key) {
		double previous = get(key);
		delete(Double.doubleToLongBits(key));
		return previous;
	}

	public boolean containsKey(double key) {
		return slot(Double.doubleToLongBits(key)) >= 0;
	}

	/** The key and value that stand for "no entry". */
	public double getOrigin() {
		return 0;
	}

	public double getValueOrigin() {
		return 0;
	}

	public Scalable2 iterator() {
		return new ListViewIterator(this, this);
	}
}
