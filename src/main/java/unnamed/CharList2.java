package unnamed;

/** Hash map of long keys to char values: the key table with a parallel value array. */
public class CharList2 extends KeyTable {
	public transient long[] values;
	public transient char[] elements;

	@Override
	protected long keyAt(int slot) {
		return values[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		values[slot] = key;
	}

	@Override
	protected void newKeys(int capacity) {
		values = new long[capacity];
		elements = new char[capacity];
	}

	@Override
	protected Object valueArray() {
		return elements;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public char put(long key, char value) {
		char previous = get(key);
		insert(key);
		elements[slot(key)] = value;
		return previous;
	}

	public char get(long key) {
		int i = slot(key);
		return i < 0 ? 0 : elements[i];
	}

	public boolean containsKey(long key) {
		return slot(key) >= 0;
	}

	/** A cursor over the entries (readLong the key, readChar the value). */
	public CharSource3 open() {
		return new CharListCursor(this, this);
	}
}
