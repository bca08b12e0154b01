package unnamed;

/** Hash map of double keys to byte values: the key table with a parallel value array. */
public class DoubleByteMap extends KeyTable {
	public transient double[] weights;
	public transient byte[] levels;
	protected byte noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return Double.doubleToLongBits(weights[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		weights[slot] = Double.longBitsToDouble(key);
	}

	@Override
	protected void newKeys(int capacity) {
		weights = new double[capacity];
		levels = new byte[capacity];
	}

	@Override
	protected Object valueArray() {
		return levels;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public byte put(double key, byte value) {
		byte previous = get(key);
		insert(Double.doubleToLongBits(key));
		levels[slot(Double.doubleToLongBits(key))] = value;
		return previous;
	}

	public byte get(double key) {
		int i = slot(Double.doubleToLongBits(key));
		return i < 0 ? noEntryValue : levels[i];
	}

	/** The key that stands for "no key" in boxed views (0 unless set). */
	protected double noEntryKey;

	public double getEmptyKey() {
		return noEntryKey;
	}

	public byte getEmptyValue() {
		return noEntryValue;
	}

	public Double wrap(double key) {
		return key;
	}

	public Byte wrap(byte value) {
		return value;
	}

	public boolean containsKey(double key) {
		return slot(Double.doubleToLongBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public byte remove(double key) {
		byte previous = get(key);
		delete(Double.doubleToLongBits(key));
		return previous;
	}

	/** Walks the entries: refresh moves on, then getWeight and getLevel read the key and value there. */
	public MeasurableValues iterator() {
		return new CollectionIterator(this, this);
	}

	/** Visits every entry until the checker returns false; true when all were visited. */
	public boolean forEachEntry(ValueChecker checker) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !checker.check(weights[i], levels[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new TextAppender7(this, builder));
		return builder.append('}').toString();
	}
}
