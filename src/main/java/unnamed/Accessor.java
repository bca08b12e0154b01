package unnamed;

/** Hash map of object keys to int values: the object key table with a parallel value array. */
public class Accessor<K> extends ChunkSource {
	public transient Object[] keys;
	public transient int[] values;
	/** What get and remove hand back for a key that is not there. */
	protected int MISSING = 0;

	@Override
	protected Object[] keyArray() {
		return keys;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new Object[capacity];
		values = new int[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or MISSING. */
	public int put(K key, int value) {
		int i = insertionIndex(key);
		if (i >= 0) {
			int previous = values[i];
			values[i] = value;
			return previous;
		}
		i = -i - 1;
		values[i] = value;
		claim(i, key);
		return MISSING;
	}

	public int get(Object key) {
		int i = indexOf(key);
		return i < 0 ? MISSING : values[i];
	}

	public int removeKey(Object key) {
		return remove(key);
	}

	public int remove(Object key) {
		int i = indexOf(key);
		if (i < 0) {
			return MISSING;
		}
		int previous = values[i];
		removeAt(i);
		return previous;
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	@SuppressWarnings("unchecked")
	public boolean forEachEntry(Appender2 visitor) {
		for (int i = keys.length; i-- > 0;) {
			if (keys[i] != FREE && keys[i] != REMOVED && !visitor.test((K) keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	public java.util.Set<K> keySet() {
		return new DelegatingSet(this);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new PairAppender(this, builder));
		return builder.append('}').toString();
	}

	/** Copies every entry of other into this map. */
	public void putAll(Accessor<? extends K> other) {
		other.forEachEntry(new ForwardingPredicate(this));
	}

	public KeyedIndex<K> iterator() {
		return new BackedSequence<K>(this, this);
	}
}
