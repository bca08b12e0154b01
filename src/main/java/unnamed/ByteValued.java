/*
 * Refreshable2 type exposing a count and byte flags that can be read and replaced.
 */
package unnamed;

public interface ByteValued extends Refreshable2 {
	int getCount();

	byte getFlags();

	byte setFlags(byte flags);
}
