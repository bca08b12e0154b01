/*
 * Presents the keys of a BackingCollection as a set view. Iteration, lookup and removal here act
 * directly on the backing collection's key slots and flags.
 */
package unnamed;

import java.util.Iterator;

public class BackedCollection extends AbstractBackedSet<Object> {
  final BackingCollection backing;

  protected BackedCollection(BackingCollection c) {
    super(c);
    backing = c;
  }

  @Override
  public Iterator<Object> iterator() {
    return new ArrayElementProvider(this, backing);
  }

  @Override
  public boolean contains(Object o) {
    return backing.containsKey(o);
  }

  @Override
  public boolean remove(Object o) {
    Object[] os = backing.keys;
    byte[] flags = backing.used;
    int i = os.length;
    // a slot counts only while its flag is 1
    while (i-- > 0) if (flags[i] == 1) {
      // Matches by identity first, then by equals, so a null argument can match a used null key.
      // Only the first match found scanning from the highest slot down is removed.
      if (o == os[i] || null != os[i] && os[i].equals(o)) {
        backing.removeAt(i);
        return true;
      }
    }
    return false;
  }
}
