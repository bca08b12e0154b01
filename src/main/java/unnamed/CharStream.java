/*
 * Extends a Trove char collection with cursor-style methods that read, peek, advance or test
 * single characters.
 */
package unnamed;

import gnu.trove.TCharCollection;

public abstract interface CharStream extends TCharCollection {
    public abstract char currentChar();
    public abstract boolean accept(char ch);
    public abstract char peekChar();
    public abstract char nextChar();
}
