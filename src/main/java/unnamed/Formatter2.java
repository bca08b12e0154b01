package unnamed;

/** Hash map of short keys to double values: the key table with a parallel value array; ValueWriter2 writes its text. */
public class Formatter2 extends KeyTable {
	public transient short[] keys;
	public transient double[] values;
	protected short noEntryKey;
	protected double noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (short) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new short[capacity];
		values = new double[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public short getNoEntryKey() {
		return noEntryKey;
	}

	public double getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public double put(short key, double value) {
		double previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public double get(short key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(short key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public double remove(short key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		double previous = values[i];
		removeAt(i);
		return previous;
	}

	/** Same as remove: the name the boxed entry set calls. */
	public double removeEntry(short key) {
		return remove(key);
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** Walks the entries: advance moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator {
		Cursor() {
			super(Formatter2.this);
		}

		public short key() {
			return keys[index];
		}

		public double value() {
			return values[index];
		}
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(ValueVisitor3 visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.apply(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new ValueWriter2(this, builder));
		return builder.append('}').toString();
	}
}
