/*
 * Walks the long values of a LongHashTable by slot index, with BaseIterator handling position, and
 * remove deletes the current slot while holding the ByteTable's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class LongCollectionIterator extends BaseIterator implements SeedSource {
   final LongHashTable owner;

   LongCollectionIterator(LongHashTable owner, ByteTable source) {
      super(source);
      this.owner = owner;
   }

   @Override
   public long getSeed() {
      this.advance();
      return this.owner.values[this.index];
   }

   @Override
   public void remove() {
      if(this.expectedSize != this.table.size()) {
         throw new ConcurrentModificationException();
      } else {
         try {
            this.table.lock();
            this.owner.removeAt(this.index);
         } finally {
            // Unlocking in finally releases the lock even if removeAt throws, and the tracked
            // count then stays unchanged.
            this.table.unlock(false);
         }

         --this.expectedSize;
      }
   }

}
