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

	/** The key that stands for "no key" in boxed views (0 unless set). */
	protected float noEntryKey;

	public float getLimit() {
		return noEntryKey;
	}

	public Float toKey(float key) {
		return key;
	}

	public boolean containsKey(float key) {
		return slot(Float.floatToIntBits(key)) >= 0;
	}

	/** Removes key; returns the value it had, or null. */
	public V remove(float key) {
		int i = slot(Float.floatToIntBits(key));
		if (i < 0) {
			return null;
		}
		V previous = values[i];
		values[i] = null;
		removeAt(i);
		return previous;
	}

	/** Walks the entries: reset moves on, then getProgress and getValue read the key and value there. */
	public ProgressValue first() {
		class EntryCursor extends BaseIterator implements ProgressValue {
			EntryCursor() {
				super(Context2.this);
			}

			@Override
			public void reset() {
				advance();
			}

			@Override
			public float getProgress() {
				return keys[index];
			}

			@Override
			public Object getValue() {
				return values[index];
			}

			@Override
			@SuppressWarnings("unchecked")
			public Object next(Object value) {
				V previous = values[index];
				values[index] = (V) value;
				return previous;
			}
		}
		return new EntryCursor();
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
