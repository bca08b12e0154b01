/*
 * Iterates the short values of a ShortHashTable, with positioning left to the base class, and
 * deletes the current entry through the locked table while tracking the expected size.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class BackedListIterator extends BaseIterator implements ShortProvider {
   final ShortHashTable list;

   BackedListIterator(ShortHashTable owner, ByteTable table) {
      super(table);
      this.list = owner;
   }

   @Override
   public short getValue() {
      this.advance();
      return this.list.values[this.index];
   }

   @Override
   public void remove() {
      if(this.expectedSize != this.table.size()) {
         throw new ConcurrentModificationException();
      }

      try {
         this.table.lock();
         this.list.removeAt(this.index);
      } finally {
         this.table.unlock(false);
      }

      // Keeps the next size check in step with this iterator's own removal.
      --this.expectedSize;
   }
}
