package unnamed;

/**
 * Pairs a typed key with a byte accessor and a byte remapping.
 */
public interface ByteKeyedHolder<K>
		extends
			Refreshable2 {
	public K getKey();

	byte getLow();

	/**
	 * Maps the given byte to another byte value.
	 */
	byte remap(byte value);

	/** Moves on (refresh under the name the boxed entry walk uses). */
	default void advance() {
		refresh();
	}

	default K value() {
		return getKey();
	}

	default byte rawKey() {
		return getLow();
	}
}
