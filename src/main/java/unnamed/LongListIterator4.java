package unnamed;

import java.util.ConcurrentModificationException;

class LongListIterator4
extends BaseIterator implements SeedSource
{
  // Note the array field is final.
  final LongHashTable array;

  LongListIterator4(LongHashTable a, ByteTable t) {
    super(t);
    array = a;
  }

  @Override
  public long getSeed() {
    advance();
    return array.values[index];
  }

  /**
   * Removes the current element from the array while the table is locked.
   *
   * @throws ConcurrentModificationException if the table's size no longer matches the expected size
   */
  @Override
  public void remove() {
    if (expectedSize != table.size()) {
      throw new ConcurrentModificationException();
    }
    try {
      table.lock();
      array.removeAt(index);
    } finally {
      // Unlocking in finally means a throwing removeAt never leaves the table locked.
      table.unlock(false);
    }
    // Reached only when removeAt succeeds; on an exception expectedSize stays unchanged.
    expectedSize--;
  }

}
