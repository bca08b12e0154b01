package unnamed;

/** Hash map of float keys to float values: the key table with a parallel value array. */
public class FloatFloatTable extends KeyTable {
	public transient float[] keys;
	public transient float[] values;
	protected float noEntryKey;
	protected float noEntryValue;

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
		values = new float[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public float getNoEntryKey() {
		return noEntryKey;
	}

	public float getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public float put(float key, float value) {
		float previous = get(key);
		insert(Float.floatToIntBits(key));
		values[slot(Float.floatToIntBits(key))] = value;
		return previous;
	}

	public float get(float key) {
		int i = slot(Float.floatToIntBits(key));
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(float key) {
		return slot(Float.floatToIntBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public float removeStoredKey(float key) {
		int i = slot(Float.floatToIntBits(key));
		if (i < 0) {
			return noEntryValue;
		}
		float previous = values[i];
		removeAt(i);
		return previous;
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** Walks the entries: step moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator implements FloatIterator {
		Cursor() {
			super(FloatFloatTable.this);
		}

		public void step() {
			advance();
		}

		public float key() {
			return keys[index];
		}

		public float value() {
			return values[index];
		}

		@Override
		public void finish() {
			step();
		}

		@Override
		public float nextFloat() {
			return key();
		}

		@Override
		public float previousFloat() {
			return value();
		}

		/** Replaces the value of the entry here; returns the one it had. */
		@Override
		public float set(float value) {
			float previous = values[index];
			values[index] = value;
			return previous;
		}
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(FloatPairTest visitor) {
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
		forEachEntry(new TextBuilderSink2(this, builder));
		return builder.append('}').toString();
	}
}
