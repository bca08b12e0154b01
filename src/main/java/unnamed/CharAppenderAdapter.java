package unnamed;

class CharAppenderAdapter implements CharKeyMatcher {
    final BackingSet2 delegate;

    CharAppenderAdapter(BackingSet2 s) { delegate = s; }

    /**
     * Adds the pair to the delegate and always reports success.
     */
    @Override public boolean appendChar(Object obj, char c) {
        delegate.add(obj, c); return true;
    }
}
