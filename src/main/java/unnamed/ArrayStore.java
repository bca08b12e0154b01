package unnamed;

/** Hash map of float keys to char values: the key table with a parallel value array. */
public class ArrayStore extends KeyTable {
	public transient float[] floats;
	public transient char[] chars;

	@Override
	protected long keyAt(int slot) {
		return Float.floatToIntBits(floats[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		floats[slot] = Float.intBitsToFloat((int) key);
	}

	@Override
	protected void newKeys(int capacity) {
		floats = new float[capacity];
		chars = new char[capacity];
	}

	@Override
	protected Object valueArray() {
		return chars;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public char put(float key, char value) {
		char previous = get(key);
		insert(Float.floatToIntBits(key));
		chars[slot(Float.floatToIntBits(key))] = value;
		return previous;
	}

	public char get(float key) {
		int i = slot(Float.floatToIntBits(key));
		return i < 0 ? 0 : chars[i];
	}
}
