package unnamed;

import java.util.ConcurrentModificationException;

class CollectionIterator3 extends BaseIterator implements ShortProvider {
   final BackingList3 backingList;

   CollectionIterator3(BackingList3 input, ByteTable table) {
      this.backingList = input;
      super(table);
   }

   @Override
   public short getValue() {
      this.checkModification();

      return this.backingList.logger[this.lastIndex];
   }

   @Override
   public void remove() {
      if(this.cursor != this.logger.size()) {
         throw new ConcurrentModificationException();
      } else {
         try {
            // The finally block clears the removing flag even if removeAt throws.
            this.logger.beginRemove();
            this.backingList.removeAt(this.lastIndex);
         } finally {
            this.logger.setRemoving(false);
         }

         // There is now one element fewer, so the cursor steps back by one.
         --this.cursor;
      }
   }
}
