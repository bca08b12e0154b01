package unnamed;

/** Hash map of float keys to object values: the key table with a parallel value array. */
public class Context2<V> extends KeyTable {
	public transient float[] keys;
	public transient V[] values;

	@Override
	protected long keyAt(int slot) {
		return Float.floatToIntBits(keys[slot]);
	}

	@Override
	protected void setKeyAt(int slot, long key) {
		keys[slot] = Float.intBitsToFloat((int) key);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void newKeys(int capacity) {
		keys = new float[capacity];
		values = (V[]) new Object[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or null. */
	public V put(float key, V value) {
		V previous = get(key);
		insert(Float.floatToIntBits(key));
		values[slot(Float.floatToIntBits(key))] = value;
		return previous;
	}

	public V get(float key) {
		int i = slot(Float.floatToIntBits(key));
		return i < 0 ? null : values[i];
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	public boolean forEachEntry(Predicate2<? super V> visitor) {
		for (int i = data.length; i-- > 0;) {
			if (data[i] == FILLED && !visitor.test(keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	/** Copies every entry of other into this map. */
	public void putAll(Context2<? extends V> other) {
		other.forEachEntry(new FloatPredicate2(this));
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new BufferSink(this, builder));
		return builder.append('}').toString();
	}
}
