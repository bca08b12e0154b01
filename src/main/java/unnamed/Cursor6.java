package unnamed;

/** Iterator over a byte-to-int map: reset moves to the next entry, getAt(v) replaces its value. */
interface Cursor6 extends RemovableIterator2 {
    void reset();

    byte readByte();

    int size();

    int getAt(int value);
}
