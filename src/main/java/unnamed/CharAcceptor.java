/*
 * Callback contract taking an int and a char and returning a boolean.
 */
package unnamed;

public interface CharAcceptor {
    boolean accept(final int p0, final char p1);
}
