package unnamed;

/** Hash map of object keys to double values: the object key table with a parallel value array. */
public class ElementStore<K> extends ChunkSource {
	public transient Object[] keys;
	public transient double[] values;
	/** What get and remove hand back for a key that is not there. */
	protected double missing = 0D;

	@Override
	protected Object[] keyArray() {
		return keys;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new Object[capacity];
		values = new double[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or missing. */
	public double put(K key, double value) {
		int i = insertionIndex(key);
		if (i >= 0) {
			double previous = values[i];
			values[i] = value;
			return previous;
		}
		i = -i - 1;
		values[i] = value;
		claim(i, key);
		return missing;
	}

	public double get(Object key) {
		int i = indexOf(key);
		return i < 0 ? missing : values[i];
	}

	public double remove(Object key) {
		int i = indexOf(key);
		if (i < 0) {
			return missing;
		}
		double previous = values[i];
		removeAt(i);
		return previous;
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	@SuppressWarnings("unchecked")
	public boolean forEachEntry(DoubleKeyPredicate visitor) {
		for (int i = keys.length; i-- > 0;) {
			if (keys[i] != FREE && keys[i] != REMOVED && !visitor.test((K) keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	/** A cursor over the entries (getSource the key, getMin the value). */
	public Cursor iterator() {
		return new Cursor();
	}

	/** Walks the entries: refresh moves on, then getSource and getMin read the entry there. */
	public class Cursor extends ElementIterator2<K> implements MinMaxSource<K> {
		Cursor() {
			super(ElementStore.this);
		}

		@Override
		public void refresh() {
			moveToNextIndex();
		}

		@Override
		@SuppressWarnings("unchecked")
		public K getSource() {
			return (K) keys[index];
		}

		@Override
		public double getMin() {
			return values[index];
		}

		/** Replaces the value of the entry here; returns the one it had. */
		@Override
		public double setValue(double value) {
			double previous = values[index];
			values[index] = value;
			return previous;
		}
	}

	/** Copies every entry of other into this map. */
	public void putAll(ElementStore<? extends K> other) {
		other.forEachEntry(new ValueAcceptor2(this));
	}

	public java.util.Set<K> keySet() {
		return new ForwardingCollection2(this);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new ValueWriter(this, builder));
		return builder.append('}').toString();
	}
}
