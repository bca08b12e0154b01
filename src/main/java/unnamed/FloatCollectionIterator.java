package unnamed;

import java.util.ConcurrentModificationException;

class FloatCollectionIterator extends BaseIterator implements FloatProvider {
   final EntryList entries;

   FloatCollectionIterator(EntryList entries, ByteTable source) {
      super(source);
      this.entries = entries;
   }

   @Override
   public float getFloatValue() {
      this.checkModCount();
      return this.entries.values[this.lastReturned];
   }

   @Override
   public void remove() {
      // Index must equal the logger's size before removing, and the finally block unlocks the
      // logger even if entries.remove throws.
      if(this.index != this.logger.size()) {
         throw new ConcurrentModificationException();
      } else {
         try {
            this.logger.lock();
            this.entries.remove(this.lastReturned);
         } finally {
            this.logger.setLocked(false);
         }

         --this.index;
      }
   }

}
