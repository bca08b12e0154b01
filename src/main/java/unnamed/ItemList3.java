package unnamed;

/** Hash map of int keys to int values: the key table with a parallel value array. */
public class ItemList3 extends KeyTable {
	public transient int[] items;
	public transient int[] maxScores;

	@Override
	protected long keyAt(int slot) {
		return items[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		items[slot] = (int) key;
	}

	@Override
	protected void newKeys(int capacity) {
		items = new int[capacity];
		maxScores = new int[capacity];
	}

	@Override
	protected Object valueArray() {
		return maxScores;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public int put(int key, int value) {
		int previous = get(key);
		insert(key);
		maxScores[slot(key)] = value;
		return previous;
	}

	public int get(int key) {
		int i = slot(key);
		return i < 0 ? 0 : maxScores[i];
	}

	public int removeEntry(int key) {
		int previous = get(key);
		delete(key);
		return previous;
	}

	public boolean containsKey(int key) {
		return slot(key) >= 0;
	}

	/** The key and value that stand for "no entry". */
	public int getEmptyKey() {
		return 0;
	}

	public int getEmptyValue() {
		return 0;
	}

	public ScoreHolder buildEntries() {
		return new CheckedListIterator5(this, this);
	}

	/** Visits every entry until the predicate returns false; true when all were visited. */
	public boolean forEachEntry(IntPairPredicate predicate) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !predicate.test(items[i], maxScores[i])) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new RangeWriter(this, builder));
		return builder.append('}').toString();
	}
}
