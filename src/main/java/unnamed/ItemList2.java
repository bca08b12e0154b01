package unnamed;

/** Hash map of char keys to float values: the key table with a parallel value array. */
public class ItemList2 extends KeyTable {
	public transient char[] elements;
	public transient float[] scales;

	@Override
	protected long keyAt(int slot) {
		return elements[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		elements[slot] = (char) key;
	}

	@Override
	protected void newKeys(int capacity) {
		elements = new char[capacity];
		scales = new float[capacity];
	}

	@Override
	protected Object valueArray() {
		return scales;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public float put(char key, float value) {
		float previous = get(key);
		insert(key);
		scales[slot(key)] = value;
		return previous;
	}

	public float get(char key) {
		int i = slot(key);
		return i < 0 ? 0 : scales[i];
	}

	public boolean containsKey(char key) {
		return slot(key) >= 0;
	}

	/** A cursor over the entries (getChar the key, getScale the value). */
	public FloatSource4 getDelegate() {
		return new CollectionCursor(this, this);
	}
}
