/*
 * Iterates a ByteTable while reading counts from, and removing entries through, its backing
 * IndexedTable, locking the table around each removal.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class BackedIterator extends BaseIterator implements Countable {

  BackedIterator(final IndexedTable storage, final ByteTable table) {
    super(table);
    this.storage = storage;
  }

  @Override public int size() {
    advance();
    return storage.values[index];
  }

  @Override public void remove() {
    if (expectedSize != table.size()) throw new ConcurrentModificationException();
    try {
      table.lock();
      storage.removeAt(index);
    } finally {
      table.unlock(false);
    }
    // Records this iterator's own removal so the next check does not report it as a concurrent
    // change.
    expectedSize--;
  }

  final IndexedTable storage;

}
