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
}
