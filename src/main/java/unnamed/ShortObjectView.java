package unnamed;

/** Read-only view of a short-to-object map: reads go to the backing map, writes throw. */
public class ShortObjectView<V> {
	final ListBacking<V> inner;

	public ShortObjectView(ListBacking<V> inner) {
		if (inner == null) {
			throw new NullPointerException();
		}
		this.inner = inner;
	}

	public V get(short key) {
		return inner.get(key);
	}

	public V put(short key, V value) {
		throw new UnsupportedOperationException();
	}

	/** Walks the backing map's entries; its writes and removals throw. */
	public Property2<V> iterator() {
		return new DelegatingIterator5(this);
	}
}
