package unnamed;

/** Hash map of byte keys to float values: the key table with a parallel value array. */
public class BackingList7 extends KeyTable {
	public transient byte[] modes;
	public transient float[] scales;

	@Override
	protected long keyAt(int slot) {
		return modes[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		modes[slot] = (byte) key;
	}

	@Override
	protected void newKeys(int capacity) {
		modes = new byte[capacity];
		scales = new float[capacity];
	}

	@Override
	protected Object valueArray() {
		return scales;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public float put(byte key, float value) {
		float previous = get(key);
		insert(key);
		scales[slot(key)] = value;
		return previous;
	}

	public float get(byte key) {
		int i = slot(key);
		return i < 0 ? 0 : scales[i];
	}

	public boolean containsKey(byte key) {
		return slot(key) >= 0;
	}

	/** A cursor over the entries (getMode the key, getScale the value). */
	public FloatScaled getDelegate() {
		return new BufferIterator(this, this);
	}
}
