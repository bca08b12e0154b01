package unnamed;

/** Hash map of long keys to short values: the key table with a parallel value array. */
public class LongShortTable extends KeyTable {
	public transient long[] keys;
	public transient short[] values;
	protected long noEntryKey;
	protected short noEntryValue;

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
		values = new short[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public long getNoEntryKey() {
		return noEntryKey;
	}

	public short getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public short put(long key, short value) {
		short previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public short get(long key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(long key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public short remove(long key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		short previous = values[i];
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
	public class Cursor extends BaseIterator implements ShortCounter {
		Cursor() {
			super(LongShortTable.this);
		}

		public void step() {
			advance();
		}

		public long key() {
			return keys[index];
		}

		public short value() {
			return values[index];
		}

		@Override
		public void refresh() {
			step();
		}

		@Override
		public long count() {
			return key();
		}

		@Override
		public short lowest() {
			return value();
		}

		/** Replaces the value of the entry here; returns the one it had. */
		@Override
		public short valueAt(short value) {
			short previous = values[index];
			values[index] = value;
			return previous;
		}
	}
}
