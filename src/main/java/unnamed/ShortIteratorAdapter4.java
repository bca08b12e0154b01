/*
 * Read-only view whose reads and navigation go to a delegate iterator taken from the list's
 * iterator source, while every mutating call throws UnsupportedOperationException.
 */
package unnamed;

class ShortIteratorAdapter4
implements Dimensional {
    Dimensional delegate;
    final ShortList list;

    ShortIteratorAdapter4(ShortList c) {
        this.list = c;
        // The delegate is fetched once here and is not replaced by any method shown.
        this.delegate = c.iterator.newIterator();
    }

    @Override
    public double getAngle() {
        return this.delegate.getAngle();
    }

    @Override
    public short getLevel() {
        return this.delegate.getLevel();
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
    public short setLevel(short s) {
        // Writes are refused so the list cannot be changed through this view.
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
