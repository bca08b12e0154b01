/*
 * Presents a BackingStore as a set view, passing iteration, membership checks and removal through
 * to the store.
 */
package unnamed;

import java.util.Iterator;

public class WrappedCollection extends DelegatingSet7 {
   final BackingStore backing3;

   protected WrappedCollection(BackingStore target) {
      super(target);
      backing3 = target;
   }

   @Override
   public Iterator iterator() {
      return new ElementIterator2<>(backing3);
   }

   @Override
   public boolean removeItem(Object o) {
      // Reports a removal when the result of removeKey differs from the store's changes value.
      return backing3.changes != backing3.removeKey(o);
   }

   @Override
   public boolean containsItem(Object o) {
      return backing3.contains(o);
   }
}
