/*
 * Wraps the iterator of the backing's source, fetched once at construction. nextLong, nextDouble,
 * skip and hasNext pass straight to that iterator.
 */
package unnamed;

class ValueIteratorWrapper2 implements ValueIterator2 {
    ValueIterator2 iterator;
    final BackingIterator2 backing;

    ValueIteratorWrapper2(BackingIterator2 collection) {
        backing = collection;
        iterator = backing.source.iterator();
    }

    @Override
    public long nextLong() {
        return iterator.nextLong();
    }

    @Override
    public double nextDouble() {
        return iterator.nextDouble();
    }

    @Override
    public void skip() {
        iterator.skip();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public double next(double v) {
        // Writing a value back through the wrapper is rejected.
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        // Removal throws as well, so the source is never changed through this wrapper.
        throw new UnsupportedOperationException();
    }
}
