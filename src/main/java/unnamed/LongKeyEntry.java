package unnamed;

/**
 * Entry of a LongHashMap bucket chain: a long key, its value, its hash and the next entry.
 */
class LongKeyEntry {
    final long key;
    Object value;
    LongKeyEntry next;
    final int hash;

    LongKeyEntry(int hash, long key, Object value, LongKeyEntry next) {
        this.hash = hash;
        this.key = key;
        this.value = value;
        this.next = next;
    }
}
