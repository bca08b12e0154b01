package unnamed;

/** Hash map of long keys to int values: the key table with a parallel value array. */
public class LongIntTable extends KeyTable {
	public transient long[] keys;
	public transient int[] values;
	protected long noEntryKey;
	protected int noEntryValue;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = key;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new long[capacity];
		values = new int[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public long getNoEntryKey() {
		return noEntryKey;
	}

	public int getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public int put(long key, int value) {
		int previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public int get(long key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(long key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public int remove(long key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		int previous = values[i];
		removeAt(i);
		return previous;
	}

	/** The slot holding key, or a negative number when it is not there. */
	public int indexOf(long key) {
		return slot(key);
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** Walks the entries: step moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator implements Timestamped {
		Cursor() {
			super(LongIntTable.this);
		}

		public void step() {
			advance();
		}

		public long key() {
			return keys[index];
		}

		public int value() {
			return values[index];
		}

		@Override
		public void refresh() {
			step();
		}

		@Override
		public long getTimestamp() {
			return key();
		}

		@Override
		public int getCount() {
			return value();
		}

		/** Replaces the value of the entry here; returns the one it had. */
		@Override
		public int getCountAt(int value) {
			int previous = values[index];
			values[index] = value;
			return previous;
		}
	}
}
