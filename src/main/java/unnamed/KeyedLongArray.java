/*
 * Exposes the key and long value at the current index of a backing set, with refresh advancing the
 * index and setAmount writing the value in place.
 */
package unnamed;

/**
 * Iterator entry over a backing set's keys and their long values.
 */
class KeyedLongArray<K> extends ElementIterator2<K> implements Handle<K> {

    private final BackingSet<K> set;
    final BackingSet table;

    public KeyedLongArray(BackingSet table, BackingSet set) {
        super(set);
        this.table = table;
        this.set = set;
    }

    @Override
    public void refresh() {
        moveToNextIndex();
    }

    @Override
    public K getKey() {
        return (K) set.keys[index];
    }

    @Override
    public long getAmount() {
        return set.values[index];
    }

    @Override
    public long setAmount(long amount) {
        // Reads the old value before overwriting so the caller gets it back.
        long old = getAmount();
        set.values[index] = amount;
        return old;
    }

}
