/*
 * Yields short values from a ShortHashTable slot by slot, and removes the current slot under the
 * table's lock after checking that the size is unchanged.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ArrayListIterator extends BaseIterator implements ShortProvider {
   final ShortHashTable context;

   ArrayListIterator(ShortHashTable context, ByteTable table) {
      super(table);
      this.context = context;
   }

   @Override
   public short getValue() {
      this.advance();
      return this.context.values[this.index];
   }

   @Override
   public void remove() {
      if (this.expectedSize != this.table.size()) {
         throw new ConcurrentModificationException();
      } else {
         try {
            this.table.lock();
            this.context.removeAt(this.index);
         } finally {
            this.table.unlock(false);
         }

         // Accounts for this one removal so the next size check still passes.
         --this.expectedSize;
      }
   }
}
