/*
 * Adapts a BackingMap7 to CharKeyMatcher: each match call stores the pair and always reports true.
 */
package unnamed;

class DelegatingCharKeyMatcher implements CharKeyMatcher {
  final BackingMap7 delegate;

  DelegatingCharKeyMatcher(BackingMap7 delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean matchesKey(Object key, char value) {
    delegate.put(key, value);
    return true;
  }
}
