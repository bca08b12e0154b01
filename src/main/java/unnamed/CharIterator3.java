/*
 * Declares refreshable reading of a char or a byte, plus a per-byte mapping.
 */
package unnamed;

public interface CharIterator3 extends Refreshable2 {
  char readChar();

  byte readByte();

  byte mapByte(byte b);
}
