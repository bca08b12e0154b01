package unnamed;

import java.util.Iterator;

public class ForwardingCollection2 extends DelegatingSet5 {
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
    public boolean excludes(Object element) {
        // Returns the match result as is when missing is false, and its inverse when missing is
        // true.
        return delegate2.missing != delegate2.matches(element);
    }

    @Override
    public boolean contains9(Object element) {
        return delegate2.contains(element);
    }
}
