/*
 * Interface for a test that takes a char key and a long value and returns a boolean.
 */
package unnamed;

public interface CharLongPredicate {
   boolean test(char key, long value);
}
