/*
 * Declares a sequence of shorts that can be written singly or in bulk, then read back.
 */
package unnamed;

public interface ShortStream
{

	short firstShort();

	void writeShort(final short value);

	short peekShort();

	short lastShort();

	int size();

	void clear();

	short[] toArray();

	void writeAll(final short[] values);

}
