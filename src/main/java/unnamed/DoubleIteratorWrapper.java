/*
 * Presents a DoubleSource's values as a read-only Scalable2. The delegate comes from
 * source.values.iterator(), and the size, refresh and hasNext calls are forwarded to it.
 */
package unnamed;

class DoubleIteratorWrapper implements Scalable2 {

    final DoubleSource source;
    Scalable2 delegate;

    DoubleIteratorWrapper(DoubleSource c) {
        source = c;
        // The delegate is taken once, here, so every forwarded call works on this one delegate's
        // state.
        delegate = source.values.iterator();
    }

    @Override
    public double getWidth() {
        return delegate.getWidth();
    }

    @Override
    public double getHeight() {
        return delegate.getHeight();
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
    public double setWidth(double d) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
