package unnamed;

/** Hash map of char keys to byte values: the key table with a parallel value array. */
public class CharByteTable extends KeyTable {
	public transient char[] keys;
	public transient byte[] values;
	protected char noEntryKey;
	protected byte noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (char) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new char[capacity];
		values = new byte[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public char getNoEntryKey() {
		return noEntryKey;
	}

	public byte getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public byte put(char key, byte value) {
		byte previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public byte get(char key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(char key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public byte remove(char key) {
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

	/** Walks the entries: step moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator implements CharIterator3 {
		Cursor() {
			super(CharByteTable.this);
		}

		public void step() {
			advance();
		}

		public char key() {
			return keys[index];
		}

		public byte value() {
			return values[index];
		}

		@Override
		public void refresh() {
			step();
		}

		@Override
		public char readChar() {
			return key();
		}

		@Override
		public byte readByte() {
			return value();
		}

		/** Replaces the value of the entry here; returns the one it had. */
		@Override
		public byte mapByte(byte value) {
			byte previous = values[index];
			values[index] = value;
			return previous;
		}
	}
}
