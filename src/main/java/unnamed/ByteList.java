package unnamed;

/** Hash map of short keys to byte values: the key table with a parallel value array. */
public class ByteList extends KeyTable {
	public transient short[] shortValues;
	public transient byte[] byteValues;

	@Override
	protected long keyAt(int slot) {
		return shortValues[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		shortValues[slot] = (short) key;
	}

	@Override
	protected void newKeys(int capacity) {
		shortValues = new short[capacity];
		byteValues = new byte[capacity];
	}

	@Override
	protected Object valueArray() {
		return byteValues;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public byte put(short key, byte value) {
		byte previous = get(key);
		insert(key);
		byteValues[slot(key)] = value;
		return previous;
	}

	public byte get(short key) {
		int i = slot(key);
		return i < 0 ? 0 : byteValues[i];
	}

	public Cursor2 cursor() {
		return new StoreCursor(this, this);
	}
}
