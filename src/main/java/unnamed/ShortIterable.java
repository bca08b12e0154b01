package unnamed;

/** Read-only view of a short-to-long map: reads go to the backing map, writes throw. */
public class ShortIterable {
	final Context4 elements;

	public ShortIterable(Context4 elements) {
		if (elements == null) {
			throw new NullPointerException();
		}
		this.elements = elements;
	}

	public long get(short key) {
		return elements.get(key);
	}

	public boolean containsKey(short key) {
		return elements.containsKey(key);
	}

	public long put(short key, long value) {
		throw new UnsupportedOperationException();
	}

	/** Walks the backing map's entries; its writes and removals throw. */
	public ShortLongCursor iterator() {
		return new ShortIteratorAdapter2(this);
	}
}
