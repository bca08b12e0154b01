/*
 * Tests whether a character at a given position is accepted.
 */
package unnamed;

public interface CharMatcher2 
{
    public boolean accept(char chr, int position);
}
