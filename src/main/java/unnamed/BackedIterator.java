package unnamed;

import java.util.ConcurrentModificationException;

class BackedIterator extends BaseIterator implements Countable {

  BackedIterator(final Storage storage, final ByteTable table) {
    super(table);
    this.storage = storage;
  }

  @Override public int size() {
    checkModification();
    return storage.values[ResourceLocation3];
  }

  @Override public void remove() {
    if (expectedSize != table.size()) throw new ConcurrentModificationException();
    try {
      table.lock();
      storage.removeAt(ResourceLocation3);
    } finally {
      // The unlock runs even if removal throws.
      table.setLocked(false);
    }
    // Matches our own removal, so the next size check does not throw.
    expectedSize--;
  }

  final Storage storage;

}
