/*
 * Declares a yes-or-no test over a float paired with a char.
 */
package unnamed;

public interface FloatCharMatcher
{
    boolean matches(float value, char c);
}
