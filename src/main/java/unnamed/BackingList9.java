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

	public boolean containsKey(double key) {
		return slot(Double.doubleToLongBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or 0. */
	public short remove(double key) {
		int i = slot(Double.doubleToLongBits(key));
		if (i < 0) {
			return 0;
		}
		short previous = values[i];
		removeAt(i);
		return previous;
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** A cursor over the entries (getAngle the key, getLevel the value, setLevel replaces it). */
	public Dimensional newIterator() {
		return new ValueIterator3(this, this);
	}

	/** Walks the entries: advance moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator {
		Cursor() {
			super(BackingList9.this);
		}

		public double key() {
			return keys[index];
		}

		public short value() {
			return values[index];
		}
	}
}
