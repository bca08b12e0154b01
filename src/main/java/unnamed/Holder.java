package unnamed;

/** Read-only view of a long-to-byte map: reads go to the backing map, writes throw. */
public class Holder {
	final ItemList6 inner;

	public Holder(ItemList6 inner) {
		if (inner == null) {
			throw new NullPointerException();
		}
		this.inner = inner;
	}

	public byte get(long key) {
		return inner.get(key);
	}

	public boolean containsKey(long key) {
		return inner.containsKey(key);
	}

	public byte put(long key, byte value) {
		throw new UnsupportedOperationException();
	}

	/** Walks the backing map's entries; its writes and removals throw. */
	public Cursor3 iterator() {
		return new LongValueIterator(this);
	}
}
