package unnamed;

/** Hash map of byte keys to short values: the key table with a parallel value array. */
public class ByteShortTable extends KeyTable {
	public transient byte[] keys;
	public transient short[] values;
	protected byte noEntryKey;
	protected short noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (byte) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new byte[capacity];
		values = new short[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public byte getNoEntryKey() {
		return noEntryKey;
	}

	public short getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public short put(byte key, short value) {
		short previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public short get(byte key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(byte key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public short removeEntry(byte key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		short previous = values[i];
		removeAt(i);
		return previous;
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** Walks the entries: step moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator {
		Cursor() {
			super(ByteShortTable.this);
		}

		public void step() {
			advance();
		}

		public byte key() {
			return keys[index];
		}

		public short value() {
			return values[index];
		}
	}
}
