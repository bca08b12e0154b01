package unnamed;

import java.util.ConcurrentModificationException;

class IndexedListIterator extends BaseIterator implements Countable {

   final EntryList5 list;

   IndexedListIterator( EntryList5 list, ByteTable table ) {

      super( table );
      this.list = list;
   }

   @Override
   public int size() {

      sync();
      return list.counts[SLOT];
   }

   @Override
   public void remove() {

      // Removal is only allowed while the cursor equals the backing's size; any other position
      // throws.
      if (this.cursor != this.backing.size())
         throw new ConcurrentModificationException();
      try {

         this.backing.removeCurrent();
         this.list.removeSlot( SLOT );
      } finally {
         // Runs even when a removal throws, so the backing always ends unlocked.
         this.backing.setLocked( false );
      }

      this.cursor--;
   }
}
