/*
 * Read-only view whose code, value, advance and hasNext calls are forwarded to a delegate taken
 * from the source's inner object, while set and remove always throw UnsupportedOperationException.
 */
package unnamed;

class DelegatingIterator5 implements Property2 {

    final ShortObjectView source;
    Property2 delegate;

    DelegatingIterator5(ShortObjectView source) {
        this.source = source;
        // The delegate is captured once here, and every forwarded call below goes to this same
        // object.
        this.delegate = source.inner.getDelegate();
    }

    @Override
    public short getCode() {
        return delegate.getCode();
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public void advance() {
        delegate.advance();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object set(Object n) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

}
