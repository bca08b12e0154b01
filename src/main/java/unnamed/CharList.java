package unnamed;

/** Hash map of byte keys to char values: the key table with a parallel value array. */
public class CharList extends KeyTable {
	public transient byte[] bytes;
	public transient char[] array;

	@Override
	protected long keyAt(int slot) {
		return bytes[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		bytes[slot] = (byte) key;
	}

	@Override
	protected void newKeys(int capacity) {
		bytes = new byte[capacity];
		array = new char[capacity];
	}

	@Override
	protected Object valueArray() {
		return array;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public char put(byte key, char value) {
		char previous = get(key);
		insert(key);
		array[slot(key)] = value;
		return previous;
	}

	public char get(byte key) {
		int i = slot(key);
		return i < 0 ? 0 : array[i];
	}

	public boolean containsKey(byte key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or 0. */
	public char remove(byte key) {
		int i = slot(key);
		if (i < 0) {
			return 0;
		}
		char previous = array[i];
		removeAt(i);
		return previous;
	}

	/** A cursor over the entries (nextByte the key, readChar the value). */
	public CharIterator2 iterator() {
		return new CharListIterator6(this, this);
	}
}
