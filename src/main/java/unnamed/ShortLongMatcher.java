/*
 * Decides whether a short value and a long holder match.
 */
package unnamed;

public interface ShortLongMatcher
{
	boolean matches(short value, long holder);
}
