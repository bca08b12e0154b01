/*
 * Reads FloatHashTable values at the slot the base class's advance() picks; remove() checks the
 * size, deletes under the table lock and tracks the new size.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class BackingListIterator extends BaseIterator implements FloatProvider {
  final FloatHashTable backingList;

  BackingListIterator(FloatHashTable l, ByteTable rl) {
    super(rl);
    backingList = l;
  }

  @Override
  public float getFloatValue() {
    advance();
    return backingList.values[index];
  }

  @Override
  public void remove() {
    if (expectedSize != table.size())
      throw new ConcurrentModificationException();
    try {
      table.lock();
      backingList.removeAt(index);
    } finally {
      table.unlock(false);
    }
    // Matches the one removal so the next remove's size check still passes.
    expectedSize--;
  }
}
