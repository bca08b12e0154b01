package unnamed;

/** Hash map of double keys to float values: the key table with a parallel value array; ValueAppender3 writes its text. */
public class ItemStore extends KeyTable {
	public transient double[] keys;
	public transient float[] values;
	protected float noEntryValue;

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
		values = new float[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public float put(double key, float value) {
		float previous = get(key);
		insert(Double.doubleToLongBits(key));
		values[slot(Double.doubleToLongBits(key))] = value;
		return previous;
	}

	public float get(double key) {
		int i = slot(Double.doubleToLongBits(key));
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(double key) {
		return slot(Double.doubleToLongBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public float remove(double key) {
		int i = slot(Double.doubleToLongBits(key));
		if (i < 0) {
			return noEntryValue;
		}
		float previous = values[i];
		removeAt(i);
		return previous;
	}

	/** A cursor over the entries (nextDouble the key, nextFloat the value). */
	public Cursor5 cursor() {
		class Cursor extends BaseIterator implements Cursor5 {
			Cursor() {
				super(ItemStore.this);
			}

			@Override
			public void reset() {
				advance();
			}

			@Override
			public double nextDouble() {
				return keys[index];
			}

			@Override
			public float nextFloat() {
				return values[index];
			}

			@Override
			public float setFloat(float value) {
				float previous = values[index];
				values[index] = value;
				return previous;
			}
		}
		return new Cursor();
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(ValueChecker2 visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.check(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new ValueAppender3(this, builder));
		return builder.append('}').toString();
	}
}
