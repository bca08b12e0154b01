/*
 * Declares a single-method test that accepts or rejects a primitive float.
 */
package unnamed;

public interface FloatPredicate {
    boolean test(float value);
}
