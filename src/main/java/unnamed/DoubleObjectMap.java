package unnamed;

/** Hash map of double keys to object values: the key table with a parallel value array. */
public class DoubleObjectMap<V> extends KeyTable {
	public transient double[] keys;
	public transient V[] values;

	@Override
	protected long keyAt(int slot) {
		return Double.doubleToLongBits(keys[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = Double.longBitsToDouble(key);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void newKeys(int capacity) {
		keys = new double[capacity];
		values = (V[]) new Object[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or null. */
	public V put(double key, V value) {
		V previous = get(key);
		insert(Double.doubleToLongBits(key));
		values[slot(Double.doubleToLongBits(key))] = value;
		return previous;
	}

	public V get(double key) {
		int i = slot(Double.doubleToLongBits(key));
		return i < 0 ? null : values[i];
	}

	/** Visits every entry until the matcher returns false; true when all were visited. */
	public boolean forEachEntry(ValueMatcher<? super V> matcher) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !matcher.matches(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	/** Copies every entry of other into this map. */
	public void putAll(DoubleObjectMap<? extends V> other) {
		other.forEachEntry(new DelegatingFilter(this));
	}

	public boolean containsKey(double key) {
		return slot(Double.doubleToLongBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or null. */
	public V remove(double key) {
		int i = slot(Double.doubleToLongBits(key));
		if (i < 0) {
			return null;
		}
		V previous = values[i];
		values[i] = null;
		removeAt(i);
		return previous;
	}

	/** A cursor over the entries (doubleValue the key, getValue the value). */
	public ValueHolder9<V> openCursor() {
		return new StoredValue<V>(this, this);
	}
}
