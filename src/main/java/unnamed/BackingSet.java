package unnamed;

/** Hash map of object keys to long values: the object key table with a parallel value array. */
public class BackingSet<K> extends ChunkSource {
	public transient Object[] keys;
	public transient long[] values;
	/** What get and remove hand back for a key that is not there. */
	protected long noEntryValue = 0L;

	@Override
	protected Object[] keyArray() {
		return keys;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new Object[capacity];
		values = new long[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or noEntryValue. */
	public long put(K key, long value) {
		int i = insertionIndex(key);
		if (i >= 0) {
			long previous = values[i];
			values[i] = value;
			return previous;
		}
		i = -i - 1;
		values[i] = value;
		claim(i, key);
		return noEntryValue;
	}

	public long get(Object key) {
		int i = indexOf(key);
		return i < 0 ? noEntryValue : values[i];
	}

	public long delete(Object key) {
		return remove(key);
	}

	public long remove(Object key) {
		int i = indexOf(key);
		if (i < 0) {
			return noEntryValue;
		}
		long previous = values[i];
		removeAt(i);
		return previous;
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	@SuppressWarnings("unchecked")
	public boolean forEachEntry(ValueVisitor visitor) {
		for (int i = keys.length; i-- > 0;) {
			if (keys[i] != FREE && keys[i] != REMOVED && !visitor.visit((K) keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	public java.util.Set<K> keySet() {
		return new BackedSetView2(this);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new FieldWriter(this, builder));
		return builder.append('}').toString();
	}

	/** Copies every entry of other into this map. */
	public void putAll(BackingSet<? extends K> other) {
		other.forEachEntry(new DelegatingVisitor2(this));
	}

	public Handle<K> iterator() {
		return new KeyedLongArray<K>(this, this);
	}
}
