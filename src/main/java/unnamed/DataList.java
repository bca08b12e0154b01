package unnamed;

/** Hash map of byte keys to int values: the key table with a parallel value array. */
public class DataList extends KeyTable {
	public transient byte[] byteData;
	public transient int[] data;

	@Override
	protected long keyAt(int slot) {
		return byteData[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		byteData[slot] = (byte) key;
	}

	@Override
	protected void newKeys(int capacity) {
		byteData = new byte[capacity];
		data = new int[capacity];
	}

	@Override
	protected Object valueArray() {
		return data;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public int put(byte key, int value) {
		int previous = get(key);
		insert(key);
		data[slot(key)] = value;
		return previous;
	}

	public int get(byte key) {
		int i = slot(key);
		return i < 0 ? 0 : data[i];
	}

	public Cursor6 openCursor() {
		return new ListCursor3(this, this);
	}

	/** Same as openCursor. */
	public Cursor6 cursor() {
		return openCursor();
	}

	public boolean containsKey(byte key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or 0. */
	public int remove(byte key) {
		int i = slot(key);
		if (i < 0) {
			return 0;
		}
		int previous = data[i];
		removeAt(i);
		return previous;
	}

	/** The key that boxed views show as null. */
	public byte noEntryKey() {
		return 0;
	}

	/** The value that boxed views show as null (get's answer for a missing key). */
	public int isEmptyCount() {
		return 0;
	}

	/** The boxed form of a key. */
	public Byte valueFor(byte key) {
		return key;
	}

	/** The boxed form of a value. */
	public Integer countFor(int value) {
		return value;
	}
}
