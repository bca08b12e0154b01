/*
 * Entry set view that hands iteration, removal and membership tests to its Context3 backing.
 */
package unnamed;

import java.util.Iterator;

public class EntrySet2 extends EntryCollection {
  @Override
  public Iterator iterator() {
    return new ElementIterator2<>(backing);
  }

  @Override
  public boolean remove(final Object value) {
    // Removal counts as successful only when the backing remove returns a non-null result.
    return null != backing.remove(value);
  }

  @Override
  public boolean contains(final Object value) {
    return backing.contains(value);
  }

  protected EntrySet2(final Context3 backing1) {
    super(backing1);
    backing = backing1;
  }

  final Context3 backing;
}
