/*
 * Callback that takes a byte and a float and returns a boolean.
 */
package unnamed;

public interface ByteFloatConsumer {
	boolean accept(byte byteValue, float floatValue);
}
