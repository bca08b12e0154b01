package unnamed;

import gnu.trove.Class551;

public abstract interface CharStream extends Class551 {
    public abstract char currentChar();
    public abstract boolean accept(char ch);
    public abstract char peekChar();
    public abstract char nextChar();
}
