/*
 * Declares a test over a long key and a double value that answers yes or no.
 */
package unnamed;

public interface Acceptor3 {

    boolean accepts(long key, double value);

}
