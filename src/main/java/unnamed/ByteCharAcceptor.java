/*
 * Callback deciding whether a character and its paired byte value are accepted.
 */
package unnamed;

public interface ByteCharAcceptor {
	boolean accept(char character, byte value);
}
