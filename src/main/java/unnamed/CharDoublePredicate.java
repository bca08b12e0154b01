/*
 * Tests a char paired with a double factor, yielding a boolean.
 */
package unnamed;

public interface CharDoublePredicate {
    boolean matches(char pColor, double factor);
}
