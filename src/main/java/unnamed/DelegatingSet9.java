/*
 * Presents a backing collection as a set, with iteration, membership checks and removal each
 * forwarding to the same collection handed to the superclass.
 */
package unnamed;

import java.util.Iterator;

public class DelegatingSet9
        extends DelegatingSet2 {
    /**
     * The same object given to super, held here so the overrides can call removeKey and read
     * defaultReturnValue.
     */
    final BackingCollection delegate;

    protected DelegatingSet9(BackingCollection bc) {
        super(bc);
        this.delegate = bc;
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator2<>(this.delegate);
    }

    @Override
    public boolean removeElement(Object o) {
        // true when removing o yields something other than the backing collection's default value
        return this.delegate.defaultReturnValue
                != this.delegate.removeKey(o);
    }

    @Override
    public boolean containsElement(Object o) {
        return this.delegate.contains(o);
    }
}
