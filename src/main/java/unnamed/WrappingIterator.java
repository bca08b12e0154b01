/*
 * Forwards key, low-byte, refresh and hasNext calls to an iterator taken from the source's backing
 * store, and rejects remap and remove with UnsupportedOperationException.
 */
package unnamed;

class WrappingIterator implements ByteKeyedHolder {
    ByteKeyedHolder delegate;
    final ChunkSource2 source;

    WrappingIterator(ChunkSource2 c) {
        this.source = c;
        // The delegate is fetched once here, so later changes to the backing store reach this
        // wrapper only through the delegate's own behaviour.
        this.delegate = source.backing.iterator();
    }

    @Override
    public Object getKey() {
        return delegate.getKey();
    }

    @Override
    public byte getLow() {
        return delegate.getLow();
    }

    @Override
    public byte remap(byte b) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void refresh() {
        delegate.refresh();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }
}
