/*
 * Wraps the cursor from a ShortIterable's elements and forwards next, getValue, reset and hasNext
 * to it, while put and remove throw UnsupportedOperationException, so the adapter only reads.
 */
package unnamed;

class ShortIteratorAdapter2 implements ShortLongCursor {
    ShortLongCursor delegate;
    final ShortIterable source;

    ShortIteratorAdapter2(ShortIterable source) {
        this.source = source;
        // The cursor is fetched once here, so each adapter keeps its own position and reset acts
        // on that same delegate.
        this.delegate = source.elements.shortIterator();
    }

    @Override
    public short next() {
        return this.delegate.next();
    }

    @Override
    public long getValue() {
        return this.delegate.getValue();
    }

    @Override
    public void reset() {
        this.delegate.reset();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    /**
     * Throws instead of forwarding, even though the delegate's type declares put.
     */
    @Override
    public long put(long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
