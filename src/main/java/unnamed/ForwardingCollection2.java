/*
 * Presents an ElementStore as a collection: iteration goes through ElementIterator2, while removal
 * and membership checks call the store directly.
 */
package unnamed;

import java.util.Iterator;

public class ForwardingCollection2 extends DelegatingSet5 {
    /**
     * Same store handed to the superclass, kept here for direct calls.
     */
    final ElementStore delegate2;

    protected ForwardingCollection2(ElementStore delegate) {
        super(delegate);
        delegate2 = delegate;
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator2(delegate2);
    }

    @Override
    public boolean removeItem(Object element) {
        // True when remove hands back anything but the missing value.
        return delegate2.missing != delegate2.remove(element);
    }

    @Override
    public boolean containsItem(Object element) {
        return delegate2.contains(element);
    }
}
