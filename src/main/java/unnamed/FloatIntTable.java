package unnamed;

/** Hash map of float keys to int values: the key table with a parallel value array. */
public class FloatIntTable extends KeyTable {
	public transient float[] keys;
	public transient int[] values;
	protected float noEntryKey;
	protected int noEntryValue;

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
		values = new int[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public float getNoEntryKey() {
		return noEntryKey;
	}

	public int getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public int put(float key, int value) {
		int previous = get(key);
		insert(Float.floatToIntBits(key));
		values[slot(Float.floatToIntBits(key))] = value;
		return previous;
	}

	public int get(float key) {
		int i = slot(Float.floatToIntBits(key));
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(float key) {
		return slot(Float.floatToIntBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public int remove(float key) {
		int i = slot(Float.floatToIntBits(key));
		if (i < 0) {
			return noEntryValue;
		}
		int previous = values[i];
		removeAt(i);
		return previous;
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** Walks the entries: advance moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator {
		Cursor() {
			super(FloatIntTable.this);
		}

		public float key() {
			return keys[index];
		}

		public int value() {
			return values[index];
		}
	}
}
