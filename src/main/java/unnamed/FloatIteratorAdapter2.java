/*
 * Wraps one iterator taken from the source's delegate at construction and passes scale, duration,
 * refresh and hasNext calls straight to it, while setDuration and remove always throw
 * UnsupportedOperationException.
 */
package unnamed;

class FloatIteratorAdapter2 implements Dimensions3 {

    Dimensions3 iterator;
    final FloatSource3 source;

    FloatIteratorAdapter2(final FloatSource3 source) {
        this.source = source;
        // The iterator is created once here, so every forwarded call works against this single
        // instance rather than a fresh one per call.
        this.iterator = this.source.delegate.createIterator();
    }

    @Override
    public float getScale() {
        return this.iterator.getScale();
    }

    @Override
    public double getDuration() {
        return this.iterator.getDuration();
    }

    @Override
    public double setDuration(final double duration) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void refresh() {
        this.iterator.refresh();
    }


    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }
}
