package unnamed;

/** Hash map of char keys to double values: the key table with a parallel value array. */
public class ItemBuffer2 extends KeyTable {
	public transient char[] symbols;
	public transient double[] weights;

	@Override
	protected long keyAt(int slot) {
		return symbols[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		symbols[slot] = (char) key;
	}

	@Override
	protected void newKeys(int capacity) {
		symbols = new char[capacity];
		weights = new double[capacity];
	}

	@Override
	protected Object valueArray() {
		return weights;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public double put(char key, double value) {
		double previous = get(key);
		insert(key);
		weights[slot(key)] = value;
		return previous;
	}

	public double get(char key) {
		int i = slot(key);
		return i < 0 ? 0 : weights[i];
	}

	public double removeEntry(char key) {
		double previous = get(key);
		delete(key);
		return previous;
	}

	public boolean containsKey(char key) {
		return slot(key) >= 0;
	}

	/** The key and value that stand for "no entry". */
	public char emptySymbol() {
		return 0;
	}

	public double emptyWeight() {
		return 0;
	}

	public ScalarSource iterator() {
		return new ElementCursor(this, this);
	}
}
