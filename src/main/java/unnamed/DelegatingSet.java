package unnamed;

import java.util.Iterator;

public class DelegatingSet extends DelegatingSet3 {

   final Accessor accessor;

   protected DelegatingSet(Accessor delegate) {
      super(delegate);
      this.accessor = delegate;
   }

   @Override
   public boolean removeItem(Object key) {
      // A key was there when remove hands back anything but the MISSING value.
      return this.accessor.MISSING != this.accessor.remove(key);
   }

   @Override
   public boolean containsItem(Object key) {
      return this.accessor.contains(key);
   }

   @Override
   public Iterator iterator() {
      return new ElementIterator2(this.accessor);
   }
}
