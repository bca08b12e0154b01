package unnamed;

/** Hash map of double keys to int values: the key table with a parallel value array; keys match by their bits. */
public class DoubleIntTable extends KeyTable {
	public transient double[] keys;
	public transient int[] values;
	protected double noEntryKey;
	protected int noEntryValue;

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
		values = new int[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public double getNoEntryKey() {
		return noEntryKey;
	}

	public int getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public int put(double key, int value) {
		int previous = get(key);
		insert(Double.doubleToLongBits(key));
		values[slot(Double.doubleToLongBits(key))] = value;
		return previous;
	}

	public int get(double key) {
		int i = slot(Double.doubleToLongBits(key));
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(double key) {
		return slot(Double.doubleToLongBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public int remove(double key) {
		int i = slot(Double.doubleToLongBits(key));
		if (i < 0) {
			return noEntryValue;
		}
		int previous = values[i];
		removeAt(i);
		return previous;
	}

	public Scalable iterator() {
		return new Cursor();
	}

	/** Walks the entries: refresh moves on, then getRatio and getScale read the key and value there. */
	class Cursor extends BaseIterator implements Scalable {
		Cursor() {
			super(DoubleIntTable.this);
		}

		@Override
		public void refresh() {
			advance();
		}

		@Override
		public double getRatio() {
			return keys[index];
		}

		@Override
		public int getScale() {
			return values[index];
		}

		/** Replaces the value here; returns the one it had. */
		@Override
		public int scale(int value) {
			int previous = values[index];
			values[index] = value;
			return previous;
		}
	}
}
