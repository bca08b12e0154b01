/*
 * Presents an Iterator2D as a read-only Sizeable. The constructor takes the Sizeable returned by
 * the iterator's logger.iterator(), and size, ratio, refresh and hasNext are passed straight to
 * it.
 */
package unnamed;

class DoubleIteratorAdapter implements Sizeable {

    DoubleIteratorAdapter(Iterator2D iterator) {
        this.iterator = iterator;
        this.logger = iterator.logger.iterator();
    }

    final Iterator2D iterator;
    Sizeable logger;

    @Override
    public int getSize() {
        return logger.getSize();
    }

    @Override
    public double getRatio() {
        return logger.getRatio();
    }

    @Override
    public double setRatio(double ratio) {
        // The ratio cannot be changed through this adapter, and remove is refused the same way.
        throw new UnsupportedOperationException();
    }

    @Override
    public void refresh() {
        logger.refresh();
    }

    @Override
    public boolean hasNext() {
        return logger.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
