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

	public boolean containsKey(double key) {
		return slot(Double.doubleToLongBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or 0. */
	public char remove(double key) {
		int i = slot(Double.doubleToLongBits(key));
		if (i < 0) {
			return 0;
		}
		char previous = chars[i];
		removeAt(i);
		return previous;
	}

	/** A cursor over the entries (getDouble the key, getChar the value). */
	public CharProvider2 newIterator() {
		return new CharListIterator5(this, this);
	}

	/** Every key can be stored: NaN never compares equal, so no key reads as "no entry". */
	public double getDoubleSentinel() {
		return Double.NaN;
	}

	/** Outside the char range: no stored value reads as "no entry". */
	public int getCharSentinel() {
		return -1;
	}

	public Double toBoxedDouble(double key) {
		return key;
	}

	public Character toBoxedChar(char value) {
		return value;
	}
}
