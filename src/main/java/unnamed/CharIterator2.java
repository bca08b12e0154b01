package unnamed;

/** Iterator over a byte-to-char map: reset moves to the next entry, writeChar(c) replaces its value. */
interface CharIterator2 extends RemovableIterator2 {
    void reset();

    byte nextByte();

    char readChar();

    char writeChar(char value);
}
