package unnamed;

/** Hash map of double keys to long values: the key table with a parallel value array. */
public class DoubleLongTable extends KeyTable {
	public transient double[] keys;
	public transient long[] values;
	protected double noEntryKey;
	protected long noEntryValue;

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

	public double getNoEntryKey() {
		return noEntryKey;
	}

	public long getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public long put(double key, long value) {
		long previous = get(key);
		insert(Double.doubleToLongBits(key));
		values[slot(Double.doubleToLongBits(key))] = value;
		return previous;
	}

	public long get(double key) {
		int i = slot(Double.doubleToLongBits(key));
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(double key) {
		return slot(Double.doubleToLongBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public long remove(double key) {
		int i = slot(Double.doubleToLongBits(key));
		if (i < 0) {
			return noEntryValue;
		}
		long previous = values[i];
		removeAt(i);
		return previous;
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** Walks the entries: step moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator {
		Cursor() {
			super(DoubleLongTable.this);
		}

		public void step() {
			advance();
		}

		public double key() {
			return keys[index];
		}

		public long value() {
			return values[index];
		}
	}
}
