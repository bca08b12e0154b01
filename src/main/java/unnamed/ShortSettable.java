/*
 * Refreshable2 extension exposing a separator char and a short offset that can be read and set.
 */
package unnamed;

public interface ShortSettable extends Refreshable2 {
	char getSeparator();
	short getOffset();
	short setOffset(short value);
}
