/*
 * Walks a table's list, reading the value at each advanced index and removing entries under the
 * table's lock, after a size check.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class IndexedListIterator extends BaseIterator implements Countable {

   final IndexedTable list;

   IndexedListIterator( IndexedTable list, ByteTable table ) {

      super( table );
      this.list = list;
   }

   @Override
   public int size() {

      // Moves the index before the read, so each call consumes one entry.
      advance();
      return list.values[index];
   }

   @Override
   public void remove() {

      if (this.expectedSize != this.table.size())
         throw new ConcurrentModificationException();
      try {

         this.table.lock();
         this.list.removeAt( index );
      } finally {
         this.table.unlock( false );
      }

      // Keeps the stored count equal to the table size, so the next removal's check passes.
      this.expectedSize--;
   }
}
