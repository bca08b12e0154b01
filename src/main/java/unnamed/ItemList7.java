package unnamed;

/** Hash map of float keys to short values: the key table with a parallel value array. */
public class ItemList7 extends KeyTable {
	public transient float[] floatValues;
	public transient short[] values;

	@Override
	protected long keyAt(int slot) {
		return Float.floatToIntBits(floatValues[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		floatValues[slot] = Float.intBitsToFloat((int) key);
	}

	@Override
	protected void newKeys(int capacity) {
		floatValues = new float[capacity];
		values = new short[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public short put(float key, short value) {
		short previous = get(key);
		insert(Float.floatToIntBits(key));
		values[slot(Float.floatToIntBits(key))] = value;
		return previous;
	}

	public short get(float key) {
		int i = slot(Float.floatToIntBits(key));
		return i < 0 ? 0 : values[i];
	}
}
