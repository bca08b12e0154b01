/*
 * Declares reading a long or char, and peeking a char.
 */
package unnamed;

public interface CharSource3 extends Refreshable2
{
    long readLong();
    
    char readChar();

    char peekChar(final char arg);
}
