/*
 * Cursor entry over a BackingCollection4's parallel arrays: keys come from its logger array and
 * shorts from its values array, both at the inherited index.
 */
package unnamed;

class FixedBuffer<K> extends ElementIterator2<K> implements Accessor2<K> {
    final BackingCollection4 logger;
    private final BackingCollection4<K> map;

    public FixedBuffer(BackingCollection4 backing, BackingCollection4 map) {
        super(map);
        logger = backing;
        this.map = map;
    }

    @Override
    public void clear() {
        // Only rewinds the position; stored keys and values stay as they are.
        resetIterator();
    }

    @Override
    public K get() {
        return (K) map.logger[index];
    }

    @Override
    public short getShort() {
        return map.values[index];
    }

    @Override
    public short exchange(short s) {
        // Read first so the caller receives the short being replaced.
        short s1 = getShort();
        map.values[index] = s;
        return s1;
    }
}
