/*
 * Walks a collection's backing store through its iterator, passing reads, refresh and hasNext on
 * to it, while setScale and remove throw UnsupportedOperationException, so nothing can be changed
 * through this wrapper.
 */
package unnamed;

class FloatIteratorWrapper implements ValueHolder2 {

    ValueHolder2 delegate;
    final FloatCollection collection;

    FloatIteratorWrapper(FloatCollection c) {
        this.collection = c;
        // The delegate is fetched once, at construction, so every forwarded call shares that one
        // iterator's position.
        this.delegate = collection.backing.iterator();
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public float getScale() {
        return delegate.getScale();
    }

    @Override
    public void refresh() {
        delegate.refresh();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public float setScale(float v) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
