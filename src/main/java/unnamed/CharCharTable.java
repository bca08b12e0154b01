package unnamed;

/** Hash map of char keys to char values: the key table with a parallel value array. */
public class CharCharTable extends KeyTable {
	public transient char[] keys;
	public transient char[] values;
	protected char noEntryKey;
	protected char noEntryValue;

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
		values = new char[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public char getNoEntryKey() {
		return noEntryKey;
	}

	public char getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public char put(char key, char value) {
		char previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public char get(char key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(char key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public char remove(char key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		char previous = values[i];
		removeAt(i);
		return previous;
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** Walks the entries: advance moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator implements CharIterator4 {
		Cursor() {
			super(CharCharTable.this);
		}

		public char key() {
			return keys[index];
		}

		public char value() {
			return values[index];
		}

		@Override
		public char nextChar() {
			return key();
		}

		@Override
		public char peekChar() {
			return value();
		}

		@Override
		public void reset() {
			advance();
		}

		@Override
		public char setChar(char c) {
			char previous = values[index];
			values[index] = c;
			return previous;
		}
	}
}
