/*
 * Walks the characters of a CharHashTable, advancing the inherited index before reading each
 * value, and removes the current entry while holding the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class OwnedCharIterator extends BaseIterator implements CharProvider {
   OwnedCharIterator(CharHashTable list, ByteTable table) {
      super(table);
      backingList=list;
   }

   @Override public char getSymbol() {
      advance();
      return backingList.values[index];
   }

   final CharHashTable backingList;

   @Override public void remove() {
      // If the table size differs from expectedSize, the table changed outside this iterator.
      if (!(expectedSize == table.size())) {
         throw new ConcurrentModificationException();
      }
      try {
         table.lock();
         backingList.removeAt(index);
      } finally {
         table.unlock(false);
      }
      expectedSize--;
   }
}
