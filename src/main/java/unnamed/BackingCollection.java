package unnamed;

/** Hash map of object keys to float values: the object key table with a parallel value array. */
public class BackingCollection<K> extends ChunkSource {
	public transient Object[] keys;
	public transient float[] scales;
	/** What get and remove hand back for a key that is not there. */
	protected float defaultReturnValue = 0F;

	@Override
	protected Object[] keyArray() {
		return keys;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new Object[capacity];
		scales = new float[capacity];
	}

	@Override
	protected Object valueArray() {
		return scales;
	}

	/** Maps key to value; returns the value it had, or defaultReturnValue. */
	public float put(K key, float value) {
		int i = insertionIndex(key);
		if (i >= 0) {
			float previous = scales[i];
			scales[i] = value;
			return previous;
		}
		i = -i - 1;
		scales[i] = value;
		claim(i, key);
		return defaultReturnValue;
	}

	public float get(Object key) {
		int i = indexOf(key);
		return i < 0 ? defaultReturnValue : scales[i];
	}

	public float remove(Object key) {
		return removeKey(key);
	}

	public float removeKey(Object key) {
		int i = indexOf(key);
		if (i < 0) {
			return defaultReturnValue;
		}
		float previous = scales[i];
		removeAt(i);
		return previous;
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	@SuppressWarnings("unchecked")
	public boolean forEachEntry(ObjectFloatVisitor visitor) {
		for (int i = keys.length; i-- > 0;) {
			if (keys[i] != FREE && keys[i] != REMOVED && !visitor.accept((K) keys[i], scales[i])) {
				return false;
			}
		}
		return true;
	}

	public java.util.Set<K> keySet() {
		return new DelegatingSet9(this);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new ValueAppender2(this, builder));
		return builder.append('}').toString();
	}

	public ValueHolder2<K> iterator() {
		return new ScoredBuffer<K>(this, this);
	}

	/** Copies every entry of other into this map. */
	public void putAll(BackingCollection<? extends K> other) {
		other.forEachEntry(new ObjectFloatConsumer(this));
	}
}
