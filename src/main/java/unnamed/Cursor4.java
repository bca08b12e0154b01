package unnamed;

/** Hash map of long keys to object values: the key table with a parallel value array. */
public class Cursor4<V> extends KeyTable {
	public transient long[] timestamps;
	public transient V[] values;

	@Override
	protected long keyAt(int slot) {
		return timestamps[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		timestamps[slot] = key;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void newKeys(int capacity) {
		timestamps = new long[capacity];
		values = (V[]) new Object[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or null. */
	public V put(long key, V value) {
		V previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	/** The values as a collection; removing through its iterator removes the entry. */
	public java.util.Collection<V> values() {
		return new DataBlock<V>(this);
	}

	public V get(long key) {
		int i = slot(key);
		return i < 0 ? null : values[i];
	}

	public boolean containsKey(long key) {
		return slot(key) >= 0;
	}

	/** Removes key; returns the value it had, or null. */
	public V remove(long key) {
		int i = slot(key);
		if (i < 0) {
			return null;
		}
		V previous = values[i];
		values[i] = null;
		removeAt(i);
		return previous;
	}

	/** A cursor over the entries (advance with refresh, key by getVersion). */
	public ValueCell2<V> firstCell() {
		return new ItemPair<V>(this, this);
	}

	/** The key that boxed views show as null. */
	public long nullKey() {
		return 0L;
	}

	/** The boxed form of a key. */
	public Long getExpiry(long key) {
		return key;
	}
}
