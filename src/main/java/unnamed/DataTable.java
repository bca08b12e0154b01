package unnamed;

/** Hash map of object keys to short values: the object key table with a parallel value array. */
public class DataTable<K> extends ChunkSource {
	public transient Object[] keys;
	public transient short[] values;
	/** What get and remove hand back for a key that is not there. */
	protected short empty = (short) 0;

	@Override
	protected Object[] keyArray() {
		return keys;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new Object[capacity];
		values = new short[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or empty. */
	public short put(K key, short value) {
		int i = insertionIndex(key);
		if (i >= 0) {
			short previous = values[i];
			values[i] = value;
			return previous;
		}
		i = -i - 1;
		values[i] = value;
		claim(i, key);
		return empty;
	}

	public short get(Object key) {
		int i = indexOf(key);
		return i < 0 ? empty : values[i];
	}

	public short removeKey(Object key) {
		int i = indexOf(key);
		if (i < 0) {
			return empty;
		}
		short previous = values[i];
		removeAt(i);
		return previous;
	}

	public boolean containsKey(Object key) {
		return contains(key);
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	@SuppressWarnings("unchecked")
	public boolean forEachEntry(ShortKeyChecker visitor) {
		for (int i = keys.length; i-- > 0;) {
			if (keys[i] != FREE && keys[i] != REMOVED && !visitor.check((K) keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	public java.util.Set<K> keySet() {
		return new SetView2(this);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new PairAppender3(this, builder));
		return builder.append('}').toString();
	}

	/** Walks the entries: nextIndex moves on, then nextElement and currentIndex read the key and value there. */
	public Accessor2<K> cursor() {
		class Cursor extends ElementIterator2<K> implements Accessor2<K> {
			Cursor() {
				super(DataTable.this);
			}

			@Override
			public void nextIndex() {
				moveToNextIndex();
			}

			@Override
			@SuppressWarnings("unchecked")
			public K nextElement() {
				return (K) keys[index];
			}

			@Override
			public short currentIndex() {
				return values[index];
			}

			/** The key here, as Accessor2 names it (not the walk's next key). */
			@Override
			public K next() {
				return nextElement();
			}

			@Override
			public short add(short value) {
				short previous = values[index];
				values[index] = value;
				return previous;
			}
		}
		return new Cursor();
	}

	/** The cursor under the name read-only views use. */
	public Accessor2<K> shortIterator() {
		return cursor();
	}

	/** Copies every entry of other into this map. */
	public void putAll(DataTable<? extends K> other) {
		other.forEachEntry(new ForwardingHandler2(this));
	}
}
