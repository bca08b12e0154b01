/*
 * Declares accepts, a boolean check taking a byte event and a double minimum.
 */
package unnamed;

public interface Acceptor2 {
	boolean accepts(byte event, double min);
}
