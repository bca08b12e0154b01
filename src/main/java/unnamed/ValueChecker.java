/*
 * Single boolean test of a double value together with byte flags.
 */
package unnamed;

public interface ValueChecker {
	boolean check (double value, byte flags);
}
