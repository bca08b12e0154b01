/*
 * Decides whether a long value and an int holder match.
 */
package unnamed;

public interface LongIntMatcher
{
	boolean matches(long value, int holder);
}
