/*
 * Wraps the iterator taken from a sequence view's backing store, passing key, size, hasNext and
 * refresh calls straight through while rejecting entry lookup and removal.
 */
package unnamed;

/** Read-only iterator that forwards to an iterator obtained from a sequence's backing store. */
class DelegatingIterator6 implements KeyedIndex {
    final SequenceView sequence;
    KeyedIndex delegate;

    DelegatingIterator6(SequenceView c) {
        this.sequence = c;
        // The delegate is fetched once here, and no method in this class replaces it.
        this.delegate = sequence.backing.iterator();
    }

    @Override
    public Object getKey() {
        return delegate.getKey();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public int getSize() {
        return delegate.getSize();
    }

    @Override
    public void refresh() {
        delegate.refresh();
    }

    @Override
    public int getEntry(int i) {
        // Throws on every call, so callers cannot read entries by position through this iterator.
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        // Throws on every call, which keeps the iteration read-only.
        throw new UnsupportedOperationException();
    }

}
