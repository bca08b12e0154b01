package unnamed;

/** Iterator over a short-to-byte map: reset moves to the next entry, putByte(v) replaces its value. */
interface Cursor2 extends RemovableIterator2 {
    void reset();

    short nextShort();

    byte nextByte();

    byte putByte(byte value);
}
