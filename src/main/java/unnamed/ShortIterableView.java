package unnamed;

/** Read-only view of an object-to-short map: reads go to the backing map, writes throw. */
public class ShortIterableView<K> {
	final DataTable<K> delegate;

	public ShortIterableView(DataTable<K> delegate) {
		if (delegate == null) {
			throw new NullPointerException();
		}
		this.delegate = delegate;
	}

	public short get(Object key) {
		return delegate.get(key);
	}

	public boolean containsKey(Object key) {
		return delegate.containsKey(key);
	}

	public short put(K key, short value) {
		throw new UnsupportedOperationException();
	}

	/** Walks the backing map's entries; its writes and removals throw. */
	public Accessor2<K> iterator() {
		return new ShortIteratorAdapter3(this);
	}
}
