/*
 * Single-method callback that tests two float values and returns a boolean.
 */
package unnamed;

public interface FloatPairTest {
    boolean test(float value3, float weight);
}
