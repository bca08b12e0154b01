/*
 * Tests a long value together with its int index and returns true on a match.
 */
package unnamed;

public interface IndexedLongCheck
{
    boolean matches(int index,
                    long value);
}
