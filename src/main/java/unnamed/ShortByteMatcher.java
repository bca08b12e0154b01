package unnamed;

// A interface to accept short-byte pairs.
public interface ShortByteMatcher {

	/**
	 * Implementations decide acceptance for each short and byte pair.
	 */
	public boolean accepts (short s, byte b);
	
}
