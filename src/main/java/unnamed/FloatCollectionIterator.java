/*
 * Walks the float values of a FloatHashTable by slot index, with BaseIterator handling position,
 * and remove deletes the current slot while holding the ByteTable's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class FloatCollectionIterator extends BaseIterator implements FloatProvider {
   final FloatHashTable entries;

   FloatCollectionIterator(FloatHashTable entries, ByteTable source) {
      super(source);
      this.entries = entries;
   }

   @Override
   public float getFloatValue() {
      this.advance();
      return this.entries.values[this.index];
   }

   @Override
   public void remove() {
      // A table size that differs from the tracked count means the table changed outside this
      // iterator.
      if(this.expectedSize != this.table.size()) {
         throw new ConcurrentModificationException();
      } else {
         try {
            this.table.lock();
            this.entries.removeAt(this.index);
         } finally {
            this.table.unlock(false);
         }

         --this.expectedSize;
      }
   }

}
