package unnamed;

class DelegatingFilter implements ValueMatcher {
    final ByteTable2 delegate;

    DelegatingFilter(ByteTable2 c) {
        this.delegate = c;
    }

    @Override
    public boolean matches(double magnitude, java.lang.Object value) {
        // The delegate's result is discarded, so every value matches.
        this.delegate.matches(magnitude, value);
        return true;
    }
}
