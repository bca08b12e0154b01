package unnamed;

/** Hash map of short keys to long values: the key table with a parallel value array; EntryWriter writes its text. */
public class Context4 extends KeyTable {
	public transient short[] keys;
	public transient long[] values;
	protected long noEntryValue;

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
		values = new long[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public long put(short key, long value) {
		long previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public long get(short key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(short key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public long remove(short key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		long previous = values[i];
		removeAt(i);
		return previous;
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(ShortLongMatcher visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.matches(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	/** Walks the entries: reset moves on, then next and getValue read the key and value there. */
	public ShortLongCursor shortIterator() {
		return new Cursor();
	}

	class Cursor extends BaseIterator implements ShortLongCursor {
		Cursor() {
			super(Context4.this);
		}

		@Override
		public void reset() {
			advance();
		}

		@Override
		public short next() {
			return keys[index];
		}

		@Override
		public long getValue() {
			return values[index];
		}

		@Override
		public long put(long value) {
			long previous = values[index];
			values[index] = value;
			return previous;
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new EntryWriter(this, builder));
		return builder.append('}').toString();
	}
}
