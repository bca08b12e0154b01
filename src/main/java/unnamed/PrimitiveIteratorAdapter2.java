/*
 * Wraps the iterator of a view's backing collection so callers can walk keys and amounts but
 * cannot change or remove entries; reads and refresh pass straight through to it.
 */
package unnamed;

/**
 * Read-only iterator that delegates to the iterator of the source's backing collection.
 * Modifying operations are not supported.
 */
class PrimitiveIteratorAdapter2 implements Handle {

    Handle delegate;
    final SampleCollectionView source;

    PrimitiveIteratorAdapter2(SampleCollectionView source) {
        this.source = source;
        this.delegate = this.source.backing.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object getKey() {
        return delegate.getKey();
    }

    @Override
    public long getAmount() {
        return delegate.getAmount();
    }

    @Override
    public long setAmount(long l) {
        // Writes are refused so this view cannot alter amounts in the backing collection.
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
}
