package unnamed;

import java.util.ConcurrentModificationException;

class OwnedCharIterator extends BaseIterator implements CharProvider {
   OwnedCharIterator(BackingCharList list, ByteTable table) {
      super(table);
      backingList=list;
   }

   @Override public char getSymbol() {
      advance();
      return backingList.elements[cursor];
   }

   final BackingCharList backingList;

   @Override public void remove() {
      // Refuses to remove if the table's size differs from the size this iterator last recorded.
      if (!(expectedSize == table.size())) {
         throw new ConcurrentModificationException();
      }
      try {
         table.markRemoved();
         backingList.removeAt(cursor);
      } finally {
         // Unlocks even if removal throws.
         table.setLocked(false);
      }
      // Reached only after a successful removal, so later size checks stay in step.
      expectedSize--;
   }
}
