/*
 * Declares a single test that accepts or rejects a pair made of a long and a short value.
 */
package unnamed;

public interface LongShortTester {
    boolean accepts(long cppos, short cumulatedRelativeCP);
}
