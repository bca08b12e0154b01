package unnamed;

import java.util.ConcurrentModificationException;

class BackingListIterator extends BaseIterator implements FloatProvider {
  final BackingList7 backingList;

  BackingListIterator(BackingList7 l, ByteTable rl) {
    super(rl);
    backingList = l;
  }

  @Override
  public float getFloatValue() {
    checkComodification();
    return backingList.elements[ResourceLocation3];
  }

  @Override
  public void remove() {
    // Removal is allowed only while cursor equals logger.size(); otherwise it fails.
    if (cursor != logger.size())
      throw new ConcurrentModificationException();
    // The finally block unlocks even if removeAt throws.
    try {
      logger.lock();
      backingList.removeAt(ResourceLocation3);
    } finally {
      logger.setLocked(false);
    }
    // Not reached if removeAt throws, so cursor stays unchanged.
    cursor--;
  }
}
