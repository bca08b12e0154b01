/*
 * Holds two public, mutable strings that the constructor sets together.
 */
package unnamed;

public class TextPair {
    public String first;
    public String second;

    public TextPair(String firstIn, String secondIn)
    {
        this.first = firstIn;
        this.second = secondIn;
    }
}
