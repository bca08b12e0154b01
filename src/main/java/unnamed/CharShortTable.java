package unnamed;

/** Hash map of char keys to short values: the key table with a parallel value array. */
public class CharShortTable extends KeyTable {
	public transient char[] keys;
	public transient short[] values;
	protected char noEntryKey;
	protected short noEntryValue;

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
		values = new short[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public char getNoEntryKey() {
		return noEntryKey;
	}

	public short getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public short put(char key, short value) {
		short previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public short get(char key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(char key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public short remove(char key) {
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
			super(CharShortTable.this);
		}

		public void step() {
			advance();
		}

		public char key() {
			return keys[index];
		}

		public short value() {
			return values[index];
		}
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(Appender visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.add(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new DelimitedAppender3(this, builder));
		return builder.append('}').toString();
	}
}
