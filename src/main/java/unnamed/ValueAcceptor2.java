/*
 * Stores each object and double it is tested with into the ElementStore, accepting every pair.
 */
package unnamed;

class ValueAcceptor2 implements DoubleKeyPredicate {
    final ElementStore source;

    ValueAcceptor2 (ElementStore source) {
        this.source = source;
    }

    @Override
    public boolean test(Object o, double d) {
        source.put(o, d);
        return true;
    }
}
