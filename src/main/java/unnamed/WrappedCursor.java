/*
 * Forwards getTimestamp, getCount, refresh and hasNext to a Timestamped taken from the source's
 * parent iterator; getCountAt and remove always throw UnsupportedOperationException.
 */
package unnamed;

class WrappedCursor implements Timestamped {

    final Source4 source;
    Timestamped delegate;

    WrappedCursor(Source4 c) {
        source = c;
        // Fetched once here, so the source and its parent must be non-null when constructing.
        delegate = source.parent.iterator();
    }

    @Override
    public long getTimestamp() {
        return delegate.getTimestamp();
    }

    @Override
    public int getCount() {
        return delegate.getCount();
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
    public int getCountAt(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

}
