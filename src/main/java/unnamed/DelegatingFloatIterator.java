/*
 * Read-only float cursor that forwards iteration, reads and reset to a cursor taken once from the
 * item collection's source; setFloat and remove always throw UnsupportedOperationException.
 */
package unnamed;

class DelegatingFloatIterator implements Cursor5 {

    final ItemCollection2 items;
    Cursor5 delegate;

    DelegatingFloatIterator(ItemCollection2 items) {
        this.items = items;
        // The cursor is obtained only here, so reset calls the delegate's reset rather than taking
        // a fresh cursor.
        this.delegate = this.items.source.cursor();
    }

    @Override
    public double nextDouble() {
        return delegate.nextDouble();
    }

    @Override
    public float nextFloat() {
        return delegate.nextFloat();
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public float setFloat(float value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
