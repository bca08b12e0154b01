/*
 * Forwards hasNext and size to an iterator obtained once from the given RowCollection's cells at
 * construction, and refuses every removal.
 */
package unnamed;

class DelegatingIterator3 implements Countable {
    Countable delegate;
    final RowCollection rows;

    DelegatingIterator3(RowCollection rows) {
        this.rows = rows;
        delegate = rows.cells.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
