/*
 * Each matchesKey call puts its object and char into the BackingMap7 and returns true.
 */
package unnamed;

class CharAppenderAdapter implements CharKeyMatcher {
    final BackingMap7 delegate;

    CharAppenderAdapter(BackingMap7 s) { delegate = s; }

    @Override public boolean matchesKey(Object obj, char c) {
        delegate.put(obj, c); return true;
    }
}
