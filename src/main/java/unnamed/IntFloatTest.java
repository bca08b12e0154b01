/*
 * Declares a yes-or-no test on an int paired with a float.
 */
package unnamed;

public interface IntFloatTest
{
    boolean matches( int x, float y );
}
