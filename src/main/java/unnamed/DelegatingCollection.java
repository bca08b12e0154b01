/*
 * Collection view over a ListBacking. Iteration and membership checks pass straight to the
 * backing. Removal scans the backing's parallel elements and flags arrays here and then deletes
 * through the backing's removeAt.
 */
package unnamed;

import java.util.Iterator;

public class DelegatingCollection extends DelegatingSet4 {
   final ListBacking backing;

   protected DelegatingCollection(ListBacking backing) {
      super(backing);
      this.backing = backing;
   }

   @Override
   public Iterator iterator() {
      return new DelegatingIterator7(this, this.backing);
   }

   @Override
   public boolean containsElement(Object value) {
      return this.backing.containsElement(value);
   }

   @Override
   public boolean removeElement(Object value) {
      Object[] elements = this.backing.elements;
      byte[] flags = this.backing.data;

      int index;
      // Scans from the last slot down and stops at the first match, so with duplicates only the
      // highest-index occupied copy is removed. A null value matches only a null element; false
      // means nothing was removed.
      for(index = elements.length; index-- > 0; ) {
         // a flag of 1 marks an occupied slot
         if(flags[index] == 1 && (value == elements[index] || null != elements[index] && elements[index].equals(value))) {
            this.backing.removeAt(index);
            return true;
         }
      }

      return false;
   }
}
