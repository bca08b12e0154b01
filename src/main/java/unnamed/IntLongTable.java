package unnamed;

/** Hash map of int keys to long values: the key table with a parallel value array. */
public class IntLongTable extends KeyTable {
	public transient int[] keys;
	public transient long[] values;
	protected int noEntryKey;
	protected long noEntryValue;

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
		values = new long[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public int getNoEntryKey() {
		return noEntryKey;
	}

	public long getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public long put(int key, long value) {
		long previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public long get(int key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(int key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public long remove(int key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		long previous = values[i];
		removeAt(i);
		return previous;
	}

	public Cursor iterator() {
		return new Cursor();
	}

	/** Walks the entries: step moves on, then key and value read the entry there. */
	public class Cursor extends BaseIterator {
		Cursor() {
			super(IntLongTable.this);
		}

		public void step() {
			advance();
		}

		public int key() {
			return keys[index];
		}

		public long value() {
			return values[index];
		}
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(IndexedLongCheck visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.matches(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new PairWriter(this, builder));
		return builder.append('}').toString();
	}
}
