/*
 * Iterates the float values of a FloatHashTable at the positions that BaseIterator walks over a
 * ByteTable, and removes entries under the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ListItr extends BaseIterator implements FloatProvider {
   final FloatHashTable sink;

   ListItr(FloatHashTable sink, ByteTable table) {
      super(table);
      this.sink = sink;
   }

   @Override
   public float getFloatValue() {
      this.advance();
      return this.sink.values[this.index];
   }

   @Override
   public void remove() {
      // The counts differ when the table changed other than through this iterator's own remove.
      if(this.expectedSize != this.table.size()) {
         throw new ConcurrentModificationException();
      } else {
         try {
            this.table.lock();
            this.sink.removeAt(this.index);
         } finally {
            // Placed in finally, so the lock is released even if removeAt throws.
            this.table.unlock(false);
         }

         --this.expectedSize;
      }
   }
}
