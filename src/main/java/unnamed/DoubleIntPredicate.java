/*
 * Tests whether a double and int pair is acceptable, usable as a lambda.
 */
package unnamed;

public interface DoubleIntPredicate {
    boolean isAcceptable (double x, int y);
}
