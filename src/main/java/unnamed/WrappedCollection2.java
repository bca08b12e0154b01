/*
 * Presents a BackingMap4 as a set view whose iteration, removal and membership checks all go to
 * that map.
 */
package unnamed;

import java.util.Iterator;

public class WrappedCollection2 extends BackedSetView {
   final BackingMap4 delegate;

   protected WrappedCollection2(BackingMap4 map) {
      super(map);
      this.delegate = map;
   }

   @Override
   public Iterator iterator() {
      return new ElementIterator2<>(this.delegate);
   }

   @Override
   public boolean removeElement(Object o) {
      // Removal reports success only when the map's remove returns a non-null value.
      return null != this.delegate.remove(o);
   }

   @Override
   public boolean containsElement(Object o) {
      return this.delegate.contains(o);
   }
}
