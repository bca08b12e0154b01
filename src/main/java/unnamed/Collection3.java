package unnamed;

/** Hash map of float keys to int values: the key table with a parallel value array. */
public class Collection3 extends KeyTable {
	public transient float[] values;
	public transient int[] sizes;

	@Override
	protected long keyAt(int slot) {
		return Float.floatToIntBits(values[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		values[slot] = Float.intBitsToFloat((int) key);
	}

	@Override
	protected void newKeys(int capacity) {
		values = new float[capacity];
		sizes = new int[capacity];
	}

	@Override
	protected Object valueArray() {
		return sizes;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public int put(float key, int value) {
		int previous = get(key);
		insert(Float.floatToIntBits(key));
		sizes[slot(Float.floatToIntBits(key))] = value;
		return previous;
	}

	public int get(float key) {
		int i = slot(Float.floatToIntBits(key));
		return i < 0 ? 0 : sizes[i];
	}

	public boolean containsKey(float key) {
		return slot(Float.floatToIntBits(key)) >= 0;
	}

	/** A cursor over the entries (getFactor the key, getSize the value). */
	public NumericProvider newProvider() {
		return new SnapshotIterator(this, this);
	}
}
