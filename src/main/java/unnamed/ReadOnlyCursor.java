/*
 * Wraps a cursor that the source's backing store opens at construction. Reads, refresh and hasNext
 * pass straight to that cursor, while setValue and remove always throw, so callers can move
 * through values but cannot change them.
 */
package unnamed;

class ReadOnlyCursor implements ValueHolder9 {
    ValueHolder9 delegate;
    final DataSource2 source;

    ReadOnlyCursor(DataSource2 c) {
        this.source = c;
        // The source field must be assigned before this line, because it reads that field.
        this.delegate = this.source.backing.openCursor();
    }

    @Override
    public double doubleValue() {
        return this.delegate.doubleValue();
    }

    @Override
    public Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object setValue(Object o) {
        // The exception is thrown before the delegate is reached.
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
