/*
 * Iterates a ShortList2 as shorts, using the index, table and expected size held by BaseIterator;
 * getValue advances then reads, and remove deletes at the current index under the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CollectionIterator5 extends BaseIterator implements ShortProvider {
   final ShortList2 list;

   CollectionIterator5(ShortList2 list2, ByteTable table) {
      super(table);
      this.list = list2;
   }

   @Override
   public short getValue() {
      // Must run first, because it moves the index read on the next line.
      advance();
      return this.list.values[this.index];
   }

   @Override
   public void remove() {
      // Fail fast if the table was changed outside this iterator
      if(this.expectedSize != this.table.size()) {
         throw new ConcurrentModificationException();
      }
      try {
         // The finally block unlocks even if removeAt throws.
         this.table.lock();
         this.list.removeAt(this.index);
      } finally {
         this.table.unlock(false);
      }

      // Reached only after a successful removal, so the expected size drops by exactly one per
      // removal.
      --this.expectedSize;
   }
}
