package unnamed;

/** Hash map of int keys to object values: the key table with a parallel value array. */
public class BackingCollection6<V> extends KeyTable {
	public transient int[] keys;
	public transient V[] values;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (int) key;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void newKeys(int capacity) {
		keys = new int[capacity];
		values = (V[]) new Object[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or null. */
	public V put(int key, V value) {
		V previous = get(key);
		insert(key);
		values[slot(key)] = value;
		return previous;
	}

	public V get(int key) {
		int i = slot(key);
		return i < 0 ? null : values[i];
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(IndexedFilter<? super V> visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.accept(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	/** Copies every entry of other into this map. */
	public void putAll(BackingCollection6<? extends V> other) {
		other.forEachEntry(new DelegatingValueSetter(this));
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new SeparatedListWriter(this, builder));
		return builder.append('}').toString();
	}
}
