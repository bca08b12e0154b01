package unnamed;

import java.util.ConcurrentModificationException;

class DoubleListIterator extends BaseIterator implements DoubleValueProvider {
   final CharCollection collection;

   DoubleListIterator(CharCollection collection, ByteTable table) {
      super(table);
      this.collection = collection;
   }

   @Override
   public double getScale() {
      this.prepare();
      return this.collection.values[this.key];
   }

   @Override
   public void remove() {
      // Throws unless the cursor equals the table size.
      if (this.cursor != this.table.size()) {
         throw new ConcurrentModificationException();
      } else {
         try {
            this.table.lock();
            this.collection.removeAt(this.key);
         } finally {
            // The ready flag is cleared even when removal throws; the cursor steps back only on
            // success.
            this.table.setReady(false);
         }

         --this.cursor;
      }
   }
}
