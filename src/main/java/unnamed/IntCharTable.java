package unnamed;

/** Hash map of int keys to char values: the key table with a parallel value array. */
public class IntCharTable extends KeyTable {
	public transient int[] keys;
	public transient char[] values;
	protected int noEntryKey;
	protected char noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (int) key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new int[capacity];
		values = new char[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public int getNoEntryKey() {
		return noEntryKey;
	}

	public char getNoEntryValue() {
		return noEntryValue;
	}

	public Integer wrapKey(int key) {
		return key;
	}

	public Character wrapValue(char value) {
		return value;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public char put(int key, char value) {
		char previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public char get(int key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(int key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public char remove(int key) {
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
	public class Cursor extends BaseIterator {
		Cursor() {
			super(IntCharTable.this);
		}

		public int key() {
			return keys[index];
		}

		public char value() {
			return values[index];
		}
	}
}
