package unnamed;

/** Hash map of double keys to char values: the key table with a parallel value array. */
public class CharCollection extends KeyTable {
	public transient double[] doubles;
	public transient char[] chars;

	@Override
	protected long keyAt(int slot) {
		return Double.doubleToLongBits(doubles[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		doubles[slot] = Double.longBitsToDouble(key);
	}

	@Override
	protected void newKeys(int capacity) {
		doubles = new double[capacity];
		chars = new char[capacity];
	}

	@Override
	protected Object valueArray() {
		return chars;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public char put(double key, char value) {
		char previous = get(key);
		insert(Double.doubleToLongBits(key));
		chars[slot(Double.doubleToLongBits(key))] = value;
		return previous;
	}

	public char get(double key) {
		int i = slot(Double.doubleToLongBits(key));
		return i < 0 ? 0 : chars[i];
	}
}
