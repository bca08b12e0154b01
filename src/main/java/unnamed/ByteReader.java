/*
 * Adds single-byte reading to the removable iterator contract.
 */
package unnamed;

public interface ByteReader extends RemovableIterator2 {

    byte readByte();

}
