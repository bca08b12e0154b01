/*
 * Yields short values from a ShortHashTable's values array at the index BaseIterator advances to,
 * and removes the current entry under the ByteTable's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CollectionIterator3 extends BaseIterator implements ShortProvider {
   final ShortHashTable backingList;

   CollectionIterator3(ShortHashTable input, ByteTable table) {
      super(table);
      this.backingList = input;
   }

   @Override
   public short getValue() {
      this.advance();

      return this.backingList.values[this.index];
   }

   @Override
   public void remove() {
      // A size that differs from the count this iterator recorded means the table changed outside
      // it, so removal is refused.
      if(this.expectedSize != this.table.size()) {
         throw new ConcurrentModificationException();
      } else {
         try {
            this.table.lock();
            this.backingList.removeAt(this.index);
         } finally {
            this.table.unlock(false);
         }

         --this.expectedSize;
      }
   }
}
