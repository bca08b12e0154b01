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

	public boolean containsKey(float key) {
		return slot(Float.floatToIntBits(key)) >= 0;
	}

	/** The slot holding key, or a negative number when it is not there. */
	public int indexOf(float key) {
		return slot(Float.floatToIntBits(key));
	}

	/** Removes key; returns the value it had, or 0. */
	public char remove(float key) {
		int i = indexOf(key);
		if (i < 0) {
			return 0;
		}
		char previous = chars[i];
		removeAt(i);
		return previous;
	}

	/** A cursor over the entries (refresh moves on, then getScale/getChar read the entry). */
	public RecipeSymbol iterator() {
		return new CharListIterator3(this, this);
	}
}
