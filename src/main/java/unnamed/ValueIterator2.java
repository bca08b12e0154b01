package unnamed;

/** Iterator over a long-to-double map: skip moves to the next entry, next(v) replaces its value. */
interface ValueIterator2 extends RemovableIterator2 {
    void skip();

    long nextLong();

    double nextDouble();

    double next(double value);
}
