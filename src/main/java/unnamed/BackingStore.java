package unnamed;

/** Hash map of object keys to byte values: the object key table with a parallel value array. */
public class BackingStore<K> extends ChunkSource {
	public transient Object[] keys;
	public transient byte[] values;
	/** What get and remove hand back for a key that is not there. */
	protected byte changes = (byte) 0;

	@Override
	protected Object[] keyArray() {
		return keys;
	}

	@Override
	protected void newKeys(int capacity) {
		keys = new Object[capacity];
		values = new byte[capacity];
	}

	@Override
	protected Object valueArray() {
		return values;
	}

	/** Maps key to value; returns the value it had, or changes. */
	public byte put(K key, byte value) {
		int i = insertionIndex(key);
		if (i >= 0) {
			byte previous = values[i];
			values[i] = value;
			return previous;
		}
		i = -i - 1;
		values[i] = value;
		claim(i, key);
		return changes;
	}

	public byte get(Object key) {
		int i = indexOf(key);
		return i < 0 ? changes : values[i];
	}

	public byte removeKey(Object key) {
		int i = indexOf(key);
		if (i < 0) {
			return changes;
		}
		byte previous = values[i];
		removeAt(i);
		return previous;
	}

	/** Visits every entry until the visitor returns false; true when all were visited. */
	@SuppressWarnings("unchecked")
	public boolean forEachEntry(KeyedByteAction visitor) {
		for (int i = keys.length; i-- > 0;) {
			if (keys[i] != FREE && keys[i] != REMOVED && !visitor.handle((K) keys[i], values[i])) {
				return false;
			}
		}
		return true;
	}

	/** Walks the entries: refresh moves on, then getKey and getLow read the key and value there; remap replaces the value. */
	public ByteKeyedHolder<K> iterator() {
		class EntryCursor extends ElementIterator2<K> implements ByteKeyedHolder<K> {
			EntryCursor() {
				super(BackingStore.this);
			}

			@Override
			public void refresh() {
				moveToNextIndex();
			}

			@Override
			@SuppressWarnings("unchecked")
			public K getKey() {
				return (K) keys[index];
			}

			@Override
			public byte getLow() {
				return values[index];
			}

			@Override
			public byte remap(byte value) {
				byte previous = values[index];
				values[index] = value;
				return previous;
			}
		}
		return new EntryCursor();
	}

	public java.util.Set<K> keySet() {
		return new WrappedCollection(this);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder().append('{');
		forEachEntry(new BuilderAppender3(this, builder));
		return builder.append('}').toString();
	}
}
