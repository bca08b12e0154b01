/*
 * Declares one predicate that tests a byte paired with an int.
 */
package unnamed;

public interface ByteIntTester {
    boolean test(byte b, int i);
}
