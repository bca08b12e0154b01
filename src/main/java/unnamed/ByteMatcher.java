/*
 * Predicate that decides whether a single byte is accepted.
 */
package unnamed;

public interface ByteMatcher {
	boolean accepts(byte b);
}
