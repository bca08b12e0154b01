/*
 * Declares a boolean test over a short paired with a char.
 */
package unnamed;

public interface ShortCharPredicate {

    boolean test(short shortValue, char charValue);
}
