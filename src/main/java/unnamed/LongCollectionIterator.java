package unnamed;

import java.util.ConcurrentModificationException;

class LongCollectionIterator extends BaseIterator implements SeedSource {
   final LongTable table;

   LongCollectionIterator(LongTable table, ByteTable source) {
      super(source);
      this.table = table;
   }

   @Override
   public long getSeed() {
      this.checkModCount();
      return this.table.values[this.lastReturned];
   }

   @Override
   public void remove() {
      // Removal is refused unless index still equals the logger's size; the finally block clears
      // the lock even when table.remove throws.
      if(this.index != this.logger.size()) {
         throw new ConcurrentModificationException();
      } else {
         try {
            this.logger.lock();
            this.table.remove(this.lastReturned);
         } finally {
            this.logger.setLocked(false);
         }

         --this.index;
      }
   }

}
