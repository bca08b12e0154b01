/*
 * Declares a random source giving chars, longs and bounded longs, extending Refreshable2.
 */
package unnamed;

public interface RandomSource extends Refreshable2 {
    public char nextChar();

    public long nextLong();

    public long nextBoundedLong(long bound);
}
