/*
 * A single-method predicate that decides whether a float and double pair is accepted.
 */
package unnamed;

public interface ThresholdTest {

    boolean accepts(float v1, double v2);
}
