package unnamed;

/** Hash map of int keys to float values: the key table with a parallel value array. */
public class IntFloatTable extends KeyTable {
	public transient int[] keys;
	public transient float[] values;
	protected int noEntryKey;
	protected float noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (int) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new int[capacity];
		values = new float[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public int getNoEntryKey() {
		return noEntryKey;
	}

	public float getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public float put(int key, float value) {
		float previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public float get(int key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(int key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public float remove(int key) {
		int i = slot(key);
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
	public class Cursor extends BaseIterator implements FloatSettable {
		Cursor() {
			super(IntFloatTable.this);
		}

		public void step() {
			advance();
		}

		public int key() {
			return keys[index];
		}

		public float value() {
			return values[index];
		}

		@Override
		public void refresh() {
			step();
		}

		@Override
		public int getCount() {
			return key();
		}

		@Override
		public float getScale() {
			return value();
		}

		/** Replaces the value of the entry here; returns the one it had. */
		@Override
		public float setScale(float value) {
			float previous = values[index];
			values[index] = value;
			return previous;
		}
	}
}
