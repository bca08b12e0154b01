package unnamed;

/** Hash map of float keys to double values: the key table with a parallel value array; ValueAppendingWriter writes its text. */
public class ItemList extends KeyTable {
	public transient float[] keys;
	public transient double[] values;
	protected double noEntryValue;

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
		values = new double[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public double put(float key, double value) {
		double previous = get(key);
		insert(Float.floatToIntBits(key));
		values[slot(Float.floatToIntBits(key))] = value;
		return previous;
	}

	public double get(float key) {
		int i = slot(Float.floatToIntBits(key));
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(float key) {
		return slot(Float.floatToIntBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public double remove(float key) {
		int i = slot(Float.floatToIntBits(key));
		if (i < 0) {
			return noEntryValue;
		}
		double previous = values[i];
		removeAt(i);
		return previous;
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(ThresholdTest visitor) {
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
		forEachEntry(new ValueAppendingWriter(this, builder));
		return builder.append('}').toString();
	}

	/** A cursor over the entries: refresh moves on, getScale reads the key, getDuration the value. */
	public Dimensions3 createIterator() {
		class Cursor extends BaseIterator implements Dimensions3 {
			Cursor() {
				super(ItemList.this);
			}

			@Override
			public void refresh() {
				advance();
			}

			@Override
			public float getScale() {
				return keys[index];
			}

			@Override
			public double getDuration() {
				return values[index];
			}

			/** Replaces the value here; returns the one it had. */
			@Override
			public double setDuration(double value) {
				double previous = values[index];
				values[index] = value;
				return previous;
			}
		}
		return new Cursor();
	}
}
