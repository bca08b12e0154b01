package unnamed;

/** Hash map of byte keys to double values: the key table with a parallel value array. */
public class ByteDoubleTable extends KeyTable {
	public transient byte[] keys;
	public transient double[] values;
	protected byte noEntryKey;
	protected double noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (byte) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new byte[capacity];
		values = new double[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public byte getNoEntryKey() {
		return noEntryKey;
	}

	public double getNoEntryValue() {
		return noEntryValue;
	}

	public Byte wrapKey(byte key) {
		return key;
	}

	public Double wrapValue(double value) {
		return value;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public double put(byte key, double value) {
		double previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public double get(byte key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(byte key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public double removeEntry(byte key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		double previous = values[i];
		removeAt(i);
		return previous;
	}

	/** The slot of key, or a negative number when it is absent. */
	public int keyIndex(byte key) {
		return slot(key);
	}

	/** Walks the entries: refresh moves on, then getOpacity and getAlpha read the key and value there. */
	public ColorSource iterator() {
		class EntryCursor extends BaseIterator implements ColorSource {
			EntryCursor() {
				super(ByteDoubleTable.this);
			}

			@Override
			public void refresh() {
				advance();
			}

			@Override
			public byte getOpacity() {
				return keys[index];
			}

			@Override
			public double getAlpha() {
				return values[index];
			}

			@Override
			public double setOpacity(double value) {
				double previous = values[index];
				values[index] = value;
				return previous;
			}
		}
		return new EntryCursor();
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(Acceptor2 visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.accepts(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new StringAppender2(this, builder));
		return builder.append('}').toString();
	}
}
