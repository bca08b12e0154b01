/*
 * Callback that takes a short payload and a double value and returns a boolean.
 */
package unnamed;

public interface ValueVisitor3 {
   boolean apply(short payload, double value);
}
