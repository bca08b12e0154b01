package unnamed;

/** Hash map of short keys to object values: the key table with a parallel value array. */
public class ListBacking<V> extends KeyTable {
	public transient short[] keys;
	public transient V[] elements;

	@Override
	protected long keyAt(int slot) {
		return keys[slot];
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = (short) key;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void newKeys(int capacity) {
		keys = new short[capacity];
		elements = (V[]) new Object[capacity];
	}

	@Override
	protected Object valueArray() {
		return elements;
	}

	/** Maps key to value; returns the value it had, or null. */
	public V put(short key, V value) {
		V previous = get(key);
		insert(key);
		elements[slot(key)] = value;
		return previous;
	}

	public V get(short key) {
		int i = slot(key);
		return i < 0 ? null : elements[i];
	}

	public boolean containsElement(Object value) {
		for (int i = elements.length; i-- > 0;) {
			if (data[i] == FILLED && (value == elements[i] || value != null && value.equals(elements[i]))) {
				return true;
			}
		}
		return false;
	}

	/** Walks the entries: advance moves on, then getCode and getValue read the key and value there. */
	public Property2<V> getDelegate() {
		return new IndexedSlots<>(this, this);
	}
}
