/*
 * Single-method check taking a double value and a float factor, returning boolean.
 */
package unnamed;

public interface ValueChecker2 {
   boolean check(double value, float factor);
}
