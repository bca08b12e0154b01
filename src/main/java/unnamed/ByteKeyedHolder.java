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
}
