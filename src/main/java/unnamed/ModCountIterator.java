/*
 * Walks a CharHashTable's values by BaseIterator's index and, on removal, checks the table size
 * against the size it expects.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ModCountIterator extends BaseIterator implements CharProvider {
  /** Итерируемый массив */
  final CharHashTable array;

  /**
   * Конструктор итератора.
   *
   * @param array итерируемый массив
   * @param table таблица, передаваемая базовому итератору
   */
  ModCountIterator(CharHashTable array, ByteTable table) {
    super(table);
    this.array = array;

  }

  @Override
  public char getSymbol() {
    advance();
    return array.values[index];
  }

  @Override
  public void remove() {
    if (expectedSize != table.size()) {
      throw new ConcurrentModificationException();
    }
    try {
      table.lock();
      array.removeAt(index);
    } finally {
      // Unlocks even when removeAt throws, in which case expectedSize is not decremented.
      table.unlock(false);
    }
    expectedSize--;
  }

}
