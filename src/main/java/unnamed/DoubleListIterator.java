/*
 * Walks a double-valued hash table through the base iterator and returns the stored double at each
 * step; removal runs under the table lock after a size check.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class DoubleListIterator extends BaseIterator implements DoubleValueProvider {
   final DoubleHashTable collection;

   DoubleListIterator(DoubleHashTable collection, ByteTable table) {
      super(table);
      this.collection = collection;
   }

   @Override
   public double getScale() {
      this.advance();
      return this.collection.values[this.index];
   }

   @Override
   public void remove() {
      // A size change since iteration began means the table was modified elsewhere.
      if (this.expectedSize != this.table.size()) {
         throw new ConcurrentModificationException();
      } else {
         try {
            this.table.lock();
            this.collection.removeAt(this.index);
         } finally {
            this.table.unlock(false);
         }

         // Keeps the expected size matching this iterator's own removal so later checks pass.
         --this.expectedSize;
      }
   }
}
