/*
 * Wraps a provider obtained from the source's backing object, forwarding factor, size, refresh and
 * hasNext queries to it unchanged, while setSize and remove always throw
 * UnsupportedOperationException.
 */
package unnamed;

class DelegatingPrimitiveIterator2 implements NumericProvider {
    final FloatSource2 source;

    NumericProvider delegate;

    DelegatingPrimitiveIterator2(FloatSource2 c){
        source = c;
        // The delegate is created once here; refresh forwards to this same instance rather than
        // replacing it.
        delegate = source.backing.newProvider();
    }

    @Override
    public float getFactor() {return delegate.getFactor();}

    @Override
    public int getSize() {
        return delegate.getSize();
    }

    @Override
    public void refresh() {
        delegate.refresh();
    }

    @Override
    public int setSize(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public void remove() {
       throw new UnsupportedOperationException();
    }
}
