/*
 * Set view over a BackingCollection4: iteration, removal and membership tests all go straight to
 * the shared backing collection, so the view never holds elements of its own.
 */
package unnamed;

import java.util.Iterator;

public class DelegatingSet8 extends BaseCollection {
    final BackingCollection4 delegate;
    protected DelegatingSet8(BackingCollection4 delegate){
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator2<>(delegate);
    }

    /**
     * Java evaluates the left operand first, so size is read before removeKey runs and compared
     * with its return value.
     */
    @Override
    public boolean remove(Object o){
        // true when removing the key changed the size
        return delegate.size != delegate.removeKey(o);
    }

    @Override
    public boolean contains(Object o){
        return delegate.contains(o);
    }
}
