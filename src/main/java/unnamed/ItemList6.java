package unnamed;

/** Hash map of long keys to byte values: the key table with a parallel value array; SeparatedAppender3 writes its text. */
public class ItemList6 extends KeyTable {
	public transient long[] keys;
	public transient byte[] values;
	protected byte noEntryValue;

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
		values = new byte[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public byte put(long key, byte value) {
		byte previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public byte get(long key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(long key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public byte remove(long key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		byte previous = values[i];
		removeAt(i);
		return previous;
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(LongByteMatcher visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.matches(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	/** Walks the entries: advance moves on, then getLong and getByte read the key and value there. */
	public Cursor3 getCursor() {
		return new Cursor();
	}

	class Cursor extends BaseIterator implements Cursor3 {
		Cursor() {
			super(ItemList6.this);
		}

		@Override
		public long getLong() {
			return keys[index];
		}

		@Override
		public byte getByte() {
			return values[index];
		}

		@Override
		public byte setByte(byte value) {
			byte previous = values[index];
			values[index] = value;
			return previous;
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new SeparatedAppender3(this, builder));
		return builder.append('}').toString();
	}
}
