package unnamed;

/** Hash map of short keys to byte values: the key table with a parallel value array. */
public class ShortByteTable extends KeyTable {
	public transient short[] keys;
	public transient byte[] values;
	protected short noEntryKey;
	protected byte noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (short) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new short[capacity];
		values = new byte[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public short getNoEntryKey() {
		return noEntryKey;
	}

	public byte getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public byte put(short key, byte value) {
		byte previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public byte get(short key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(short key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public byte remove(short key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		byte previous = values[i];
		removeAt(i);
		return previous;
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** Walks the entries: advance moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator {
		Cursor() {
			super(ShortByteTable.this);
		}

		public short key() {
			return keys[index];
		}

		public byte value() {
			return values[index];
		}
	}
}
