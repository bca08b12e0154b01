package unnamed;

import java.util.ConcurrentModificationException;

class BackedListIterator extends BaseIterator implements ShortProvider {
   final ItemList4 list;

   BackedListIterator(ItemList4 owner, ByteTable table) {
      super(table);
      this.list = owner;
   }

   @Override
   public short getValue() {
      this.checkModification();
      return this.list.elements[this.index];
   }

   @Override
   public void remove() {
      // A size mismatch means the list was changed outside this iterator.
      if(this.expectedSize != this.parent.size()) {
         throw new ConcurrentModificationException();
      }

      try {
         this.parent.beginRemove();
         this.list.removeAt(this.index);
      } finally {
         // Runs even if removeAt throws.
         this.parent.endRemove(false);
      }

      --this.expectedSize;
   }
}
