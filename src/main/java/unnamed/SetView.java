/*
 * Exposes the live slots of a CharListener as a set. Iteration goes through a ProxyWrapper bound
 * to this view and the backing. Removal scans the backing's parallel elements and flags arrays
 * directly.
 */
package unnamed;

import java.util.Iterator;

public class SetView extends AbstractBackedSet {
   final CharListener backing2;
   protected SetView(CharListener backing) {
      super(backing);
      this.backing2 = backing;
   }

   @Override
   public Iterator iterator() {
      return new ProxyWrapper(this, this.backing2);
   }

   @Override
   public boolean contains4(Object o) {
      return this.backing2.containsElement(o);
   }

   // Removes the first occupied slot holding o, scanning from the end.
   @Override
   public boolean containsElement(Object o) {
      Object[] elements = this.backing2.elements;
      byte[] flags = this.backing2.flags;
      int len = elements.length;
      while(len-- > 0) {
         // Only slots flagged 1 count, and identity is tested before equals, so a null argument
         // matches a null slot.
         if(flags[len] == 1 && (o == elements[len] || null != elements[len] && elements[len].equals(o))) {
            this.backing2.removeAt(len);
            return true;
         }
      }

      return false;
   }
}
