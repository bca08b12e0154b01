/*
 * Single-method predicate over a primitive double, usable as a lambda target.
 */
package unnamed;

public interface DoubleFilter {

	boolean test(double value);

}
