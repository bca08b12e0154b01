package unnamed;

/** Hash map of char keys to int values: the key table with a parallel value array. */
public class CharIntTable extends KeyTable {
	public transient char[] keys;
	public transient int[] values;
	protected char noEntryKey;
	protected int noEntryValue;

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
		values = new int[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	public char getNoEntryKey() {
		return noEntryKey;
	}

	public int getNoEntryValue() {
		return noEntryValue;
	}

	/** Maps key to value; returns the value it had, or the no-entry value. */
	public int put(char key, int value) {
		int previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public int get(char key) {
		int i = slot(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public boolean containsKey(char key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or the no-entry value. */
	public int removeKey(char key) {
		int i = slot(key);
		if (i < 0) {
			return noEntryValue;
		}
		int previous = values[i];
		removeAt(i);
		return previous;
	}

	public Leveled iterator() {
		class Walk extends BaseIterator implements Leveled {
			Walk() {
				super(CharIntTable.this);
			}

			@Override
			public void reset() {
				advance();
			}

			@Override
			public char current() {
				return keys[index];
			}

			@Override
			public int getLevel() {
				return values[index];
			}

			@Override
			public int getCost(int value) {
				int previous = values[index];
				values[index] = value;
				return previous;
			}
		}
		return new Walk();
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(CharMatcher2 visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.accept(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new CharEscapeAppender(this, builder));
		return builder.append('}').toString();
	}
}
