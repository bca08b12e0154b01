/*
 * Declares one abstract test over a short and a float, so a lambda can implement it.
 */
package unnamed;

public interface ShortFloatHandler
{
    boolean test(final short p0, final float p1);
}
