/*
 * Iterates entries using inherited cursor state, reading and writing each entry's mode and scale
 * in parallel arrays of the backing list at the current index, and removing the current entry
 * while the table is locked.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class BufferIterator extends BaseIterator implements FloatScaled {
  final BackingList7 backing;

  BufferIterator(BackingList7 pSmoothBuffer, BackingList7 pSmoothBuffer2) {
    super(pSmoothBuffer2);
    this.backing = pSmoothBuffer;
  }

  @Override
  public void refresh() {
    advance();
  }

  @Override
  public byte getMode() {
    return this.backing.modes[index];
  }

  @Override
  public float getScale() {
    return this.backing.scales[index];
  }

  @Override
  public float setScale(float scale) {
    float oldScale = getScale();
    this.backing.scales[index] = scale;
    return oldScale;
  }

  @Override
  public void remove() {
    if (super.expectedSize != table.size()) {
      throw new ConcurrentModificationException();
    }
    try {
      table.lock();
      this.backing.removeAt(index);
    } finally {
      table.unlock(false);
    }
    // Keeps the expected size in step with this removal, so the next size check does not throw.
    expectedSize--;
  }
}
