package unnamed;

import java.util.ConcurrentModificationException;

class ArrayListIterator extends BaseIterator implements ShortProvider {
   final Context4 context;

   ArrayListIterator(Context4 context, ByteTable table) {
      super(table);
      this.context = context;
   }

   @Override
   public short getValue() {
      this.ensureValid();
      return this.context.shorts[this.index];
   }

   @Override
   public void remove() {
      // A size other than the expected count means the list changed outside this iterator.
      if (this.expectedSize != this.items.size()) {
         throw new ConcurrentModificationException();
      } else {
         try {
            this.items.lock();
            this.context.removeAt(this.index);
         } finally {
            this.items.unlock(false);
         }

         // Keeps the expected count in step with this removal for later checks.
         --this.expectedSize;
      }
   }
}
