package unnamed;

/** Hash map of float keys to long values: the key table with a parallel value array. */
public class FloatLongTable extends KeyTable {
	public transient float[] keys;
	public transient long[] values;
	protected float noEntryKey;
	protected long noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return Float.floatToIntBits(keys[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = Float.intBitsToFloat((int) key);
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new float[capacity];
		values = new long[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public float getNoEntryKey() {
		return noEntryKey;
	}

	public long getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public long put(float key, long value) {
		long previous = get(key);
		insert(Float.floatToIntBits(key));
		values[slot(Float.floatToIntBits(key))] = value;
		return previous;
	}

	public long get(float key) {
		int i = slot(Float.floatToIntBits(key));
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(float key) {
		return slot(Float.floatToIntBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public long remove(float key) {
		long previous = get(key);
		delete(Float.floatToIntBits(key));
		return previous;
	}

	/** Walks the entries: refresh moves on, then getWeight and getValue read the key and value there. */
	public WeightedRange firstRange() {
		class EntryCursor extends BaseIterator implements WeightedRange {
			EntryCursor() {
				super(FloatLongTable.this);
			}

			@Override
			public void refresh() {
				advance();
			}

			@Override
			public float getWeight() {
				return keys[index];
			}

			@Override
			public long getValue() {
				return values[index];
			}

			@Override
			public long shiftBy(long value) {
				long previous = values[index];
				values[index] = value;
				return previous;
			}
		}
		return new EntryCursor();
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(TimedTest visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.test(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new FloatLongAppender(this, builder));
		return builder.append('}').toString();
	}
}
