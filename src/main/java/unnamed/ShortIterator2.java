/*
 * Walks the shorts of a Sequence's owner by passing hasNext, next and remove on to the owner's
 * ShortProvider, which is made once in the constructor.
 */
package unnamed;

import java.util.Iterator;

class ShortIterator2 implements Iterator {
    private final ShortProvider delegate;
    final Sequence sequence;
    ShortIterator2(Sequence sequence2) {
        sequence = sequence2;
        delegate = this.sequence.owner.iterator();
    }

    public Short nextShort() {
        return delegate.getValue();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public void remove() {
        delegate.remove();
    }

    /**
     * Returns the same value as nextShort, typed as Object.
     */
    @Override
    public Object next() {
        return nextShort();
    }
}
