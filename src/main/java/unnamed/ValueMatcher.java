/*
 * Callback that tests a double value against an object of type T.
 */
package unnamed;

public interface ValueMatcher<T> {
   public boolean matches(double value, T pair);
}
