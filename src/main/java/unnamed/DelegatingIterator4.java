/*
 * Presents a read-only view of the byte iterator taken from the source's inner collection: reads,
 * refresh and hasNext go to that iterator, while setIndex and remove always throw.
 */
package unnamed;

class DelegatingIterator4
implements MeasurableRatio {
    MeasurableRatio delegate;
    final ByteSource4 source;

    DelegatingIterator4(ByteSource4 source) {
        this.source = source;
        // Fetched once at construction, so every later call goes to this same iterator.
        this.delegate = source.inner.byteIterator();
    }

    @Override
    public float getScale() {
        return this.delegate.getScale();
    }

    @Override
    public byte getIndex() {
        return this.delegate.getIndex();
    }

    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public byte setIndex(byte index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
