package unnamed;

/** Hash map of int keys to double values: the key table with a parallel value array. */
public class Collection2 extends KeyTable {
	public transient int[] sizes;
	public transient double[] ratios;

	@Override
	protected long keyAt(int slot) {
		return sizes[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		sizes[slot] = (int) key;
	}

	@Override
	protected void newKeys(int capacity) {
		sizes = new int[capacity];
		ratios = new double[capacity];
	}

	@Override
	protected Object valueArray() {
		return ratios;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public double put(int key, double value) {
		double previous = get(key);
		insert(key);
		ratios[slot(key)] = value;
		return previous;
	}

	public double get(int key) {
		int i = slot(key);
		return i < 0 ? 0 : ratios[i];
	}

	public double remove(int key) {
		double previous = get(key);
		delete(key);
		return previous;
	}

	public boolean containsKey(int key) {
		return slot(key) >= 0;
	}

	/** The key and value that stand for "no entry". */
	public int getNoEntryKey() {
		return 0;
	}

	public double getNoEntryValue() {
		return 0;
	}

	public Sizeable iterator() {
		return new ListCursor2(this, this);
	}
}
