/*
 * Wraps the ProgressValue returned by the source's wrapped first() and forwards progress, value,
 * reset and hasNext to it. next and remove throw UnsupportedOperationException.
 */
package unnamed;

class UnmodifiableIterator2 implements ProgressValue {
    final CursorSource source;
    ProgressValue delegate;

    UnmodifiableIterator2(CursorSource c) {
        source = c;
        // The delegate is fetched once, here. reset goes to this same delegate rather than
        // fetching a new one.
        delegate = source.wrapped.first();
    }

    @Override
    public float getProgress() {
        return delegate.getProgress();
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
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
    public Object next(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

}
