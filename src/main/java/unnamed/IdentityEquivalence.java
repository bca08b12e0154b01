/*
 * Ranker that treats two keys as equivalent only when they are the same object, not merely equal
 * by value.
 */
package unnamed;

/**
 * A {@link Ranker} that defines equality by reference.
 */
public class IdentityEquivalence<K> implements Ranker<K> {
  static final long serialVersionUID = -5188534454583764904L;
  
  public static final IdentityEquivalence<Object> INSTANCE = new IdentityEquivalence<>();

  @Override
  public boolean equivalent(K o, K o1) {
    return (o == o1);
  }

  @Override
  public int hash(K o) {
    // Agrees with equivalent(): the same reference always yields the same identity hash.
    return System.identityHashCode(o);
  }
}
