package unnamed;

/** Iterator over a double-to-long map: skip moves to the next entry, setLong(v) replaces its value. */
interface PrimitiveLongIterator extends RemovableIterator2 {
    void skip();

    double nextDouble();

    long nextLong();

    long setLong(long value);
}
