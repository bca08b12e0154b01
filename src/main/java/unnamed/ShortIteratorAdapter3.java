/*
 * Wraps one iterator taken from the source's delegate and forwards next, nextShort, reset and
 * hasNext to it. add and remove throw UnsupportedOperationException instead.
 */
package unnamed;

class ShortIteratorAdapter3 implements Accessor2 {

    Accessor2 iterator;
    final ShortIterableView source;

    ShortIteratorAdapter3(ShortIterableView source) {
        this.source = source;
        // The iterator is fetched once at construction, and reset rewinds that same instance.
        this.iterator = this.source.delegate.shortIterator();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public short nextShort() {
        return iterator.nextShort();
    }

    @Override
    public void reset() {
        iterator.reset();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public short add(short addendum) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
