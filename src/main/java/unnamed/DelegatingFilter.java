/*
 * Adapts the ValueMatcher callback into puts on a DoubleObjectMap, accepting every pair it
 * receives.
 */
package unnamed;

class DelegatingFilter implements ValueMatcher {
    final DoubleObjectMap delegate;

    DelegatingFilter(DoubleObjectMap c) {
        this.delegate = c;
    }

    @Override
    public boolean matches(double magnitude, java.lang.Object value) {
        this.delegate.put(magnitude, value);
        return true;
    }
}
