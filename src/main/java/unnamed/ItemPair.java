/*
 * Cell over a Cursor4 that reads the parallel values and timestamps arrays at the index inherited
 * from BaseIterator, so refresh moves to the next slot.
 */
package unnamed;

class ItemPair<V> extends BaseIterator implements ValueCell2<V> {
    final Cursor4 entries;
    final private Cursor4<V> cursor;

    @SuppressWarnings("unchecked")
    public ItemPair(Cursor4 entries, Cursor4 cursor) {
        super(cursor);
        this.entries = entries;
        this.cursor = cursor;
    }

    @Override
    public void refresh() {
        advance();
    }

    @Override
    public long getVersion() {
        return cursor.timestamps[index];
    }

    @Override
    public V get() {
        return cursor.values[index];
    }

    /**
     * Overwrites the cursor's values array in place and returns the value it replaced.
     */
    @Override
    public V set(V v) {
        V s = get();
        cursor.values[index] = v;
        return s;
    }
}
