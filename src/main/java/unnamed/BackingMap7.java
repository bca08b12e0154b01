package unnamed;

/** Hash map of object keys to char values: the object key table with a parallel value array. */
public class BackingMap7<K> extends ChunkSource {
	public transient Object[] keys;
	public transient char[] chars;
	/** What get and remove hand back for a key that is not there. */
	protected char missing = (char) 0;

	@Override
	protected Object[] keyArray() {
		return keys;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new Object[capacity];
		chars = new char[capacity];
	}

	@Override
	protected Object valueArray() {
		return chars;
	}

	/** Maps key to value; returns the value it had, or missing. */
	public char put(K key, char value) {
		int i = insertionIndex(key);
		if (i >= 0) {
			char previous = chars[i];
			chars[i] = value;
			return previous;
		}
		i = -i - 1;
		chars[i] = value;
		claim(i, key);
		return missing;
	}

	public char get(Object key) {
		int i = indexOf(key);
		return i < 0 ? missing : chars[i];
	}

	public char removeKey(Object key) {
		return remove(key);
	}

	/** Boxed put: a null value stores the missing value; returns the boxed value it had, or null. */
	@SuppressWarnings("unchecked")
	public Character setEntryValue(Object key, Character value) {
		Character previous = contains(key) ? get(key) : null;
		put((K) key, value == null ? missing : value);
		return previous;
	}

	public char remove(Object key) {
		int i = indexOf(key);
		if (i < 0) {
			return missing;
		}
		char previous = chars[i];
		removeAt(i);
		return previous;
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	@SuppressWarnings("unchecked")
	public boolean forEachEntry(CharKeyMatcher visitor) {
		for (int i = keys.length; i-- > 0;) {
			if (keys[i] != FREE && keys[i] != REMOVED && !visitor.matchesKey((K) keys[i], chars[i])) {
				return false;
			}
		}
		return true;
	}

	public java.util.Set<K> keySet() {
		return new WrappedSet(this);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new CharAppender3(this, builder));
		return builder.append('}').toString();
	}

	/** Copies every entry of other into this map. */
	public void putAll(BackingMap7<? extends K> other) {
		other.forEachEntry(new DelegatingCharKeyMatcher(this));
	}

	public CharTransform<K> iterator() {
		return new ValueHolder4<K>(this, this);
	}
}
