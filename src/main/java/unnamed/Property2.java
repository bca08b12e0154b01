package unnamed;

/**
 * Pairs a short flags value with a typed value that setValue also returns.
 */
public interface Property2<V> extends Refreshable2
{
	public default short getFlags() { return getCode(); }
	
	public V getValue();
	
	public default V setValue(V value) { return set(value); }

	/*
	 * The same steps under the names read-only cursors use (getCode = getFlags, set = setValue,
	 * advance = refresh): a cursor implements one name of each pair.
	 */
	default short getCode() {
		return getFlags();
	}

	default V set(V value) {
		return setValue(value);
	}

	default void advance() {
		refresh();
	}

	@Override
	default void refresh() {
		advance();
	}
}
