package unnamed;

/** Iterator over a short-to-int map: clear moves to the next entry, setValue(v) replaces its value. */
interface ShortIntEntryCollection extends RemovableIterator2 {
    void clear();

    short getKey();

    int getValue();

    int setValue(int value);
}
