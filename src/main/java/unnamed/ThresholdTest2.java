/*
 * Single-method test taking a double value and a short limit.
 */
package unnamed;

public interface ThresholdTest2 {
    public boolean test(double value, short limit);
}
