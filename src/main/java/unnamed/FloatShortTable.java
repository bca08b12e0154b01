package unnamed;

/** Hash map of float keys to short values: the key table with a parallel value array. */
public class FloatShortTable extends KeyTable {
	public transient float[] keys;
	public transient short[] values;
	protected float noEntryKey;
	protected short noEntryValue;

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
		values = new short[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public float getNoEntryKey() {
		return noEntryKey;
	}

	public short getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public short put(float key, short value) {
		short previous = get(key);
		insert(Float.floatToIntBits(key));
		values[slot(Float.floatToIntBits(key))] = value;
		return previous;
	}

	public short get(float key) {
		int i = slot(Float.floatToIntBits(key));
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(float key) {
		return slot(Float.floatToIntBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public short remove(float key) {
		int i = slot(Float.floatToIntBits(key));
		if (i < 0) {
			return noEntryValue;
		}
		short previous = values[i];
		removeAt(i);
		return previous;
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** Walks the entries: advance moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator {
		Cursor() {
			super(FloatShortTable.this);
		}

		public float key() {
			return keys[index];
		}

		public short value() {
			return values[index];
		}
	}
}
