package unnamed;

/** Hash map of short keys to char values: the key table with a parallel value array. */
public class CharSource extends KeyTable {
	public transient short[] codes;
	public transient char[] symbols;

	@Override
	protected long keyAt(int slot) {
		return codes[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		codes[slot] = (short) key;
	}

	@Override
	protected void newKeys(int capacity) {
		codes = new short[capacity];
		symbols = new char[capacity];
	}

	@Override
	protected Object valueArray() {
		return symbols;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public char put(short key, char value) {
		char previous = get(key);
		insert(key);
		symbols[slot(key)] = value;
		return previous;
	}

	public char get(short key) {
		int i = slot(key);
		return i < 0 ? 0 : symbols[i];
	}

	public boolean containsKey(short key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or 0. */
	public char remove(short key) {
		int i = slot(key);
		if (i < 0) {
			return 0;
		}
		char previous = symbols[i];
		removeAt(i);
		return previous;
	}

	/** Outside the short range: every key can be stored, none reads as "no entry". */
	public int getShortEndSentinel() {
		return Integer.MIN_VALUE;
	}

	/** Outside the char range: no stored value reads as "no entry". */
	public int getCharEndSentinel() {
		return -1;
	}

	/** A cursor over the entries (getCodeLength the key, getSymbol the value). */
	public CharCodec charIterator() {
		return new SnapshotListCursor(this, this);
	}
}
