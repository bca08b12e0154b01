package unnamed;

/** Hash map of long keys to long values: the key table with a parallel value array. */
public class TickTable extends KeyTable {
	public transient long[] ticks;
	public transient long[] budgets;

	@Override
	protected long keyAt(int slot) {
		return ticks[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		ticks[slot] = key;
	}

	@Override
	protected void newKeys(int capacity) {
		ticks = new long[capacity];
		budgets = new long[capacity];
	}

	@Override
	protected Object valueArray() {
		return budgets;
	}

	/** Maps key to value; returns the value it had, or 0. */
	public long put(long key, long value) {
		long previous = get(key);
		insert(key);
		budgets[slot(key)] = value;
		return previous;
	}

	public long get(long key) {
		int i = slot(key);
		return i < 0 ? 0 : budgets[i];
	}

	public boolean containsKey(long key) {
		return slot(key) >= 0;
	}

	/** A cursor over the entries (getTicks the key, getBudget the value). */
	public TickSource createIterator() {
		return new SnapshotLongIterator(this, this);
	}

	/** The same cursor as createIterator, as the boxed views ask for it. */
	public TickSource iterator() {
		return createIterator();
	}

	/** Removes key; returns the value it had, or 0. */
	public long remove(long key) {
		int i = slot(key);
		if (i < 0) {
			return 0;
		}
		long previous = budgets[i];
		removeAt(i);
		return previous;
	}

	/** The key that boxed views show as null. */
	public long getEndTicks() {
		return 0L;
	}

	/** The value that boxed views show as null. */
	public long getEndBudget() {
		return 0L;
	}
}
