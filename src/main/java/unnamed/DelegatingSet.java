package unnamed;

import java.util.Iterator;

public class DelegatingSet extends DelegatingSet3 {

   final Accessor accessor;

   protected DelegatingSet(Accessor delegate) {
      super(delegate);
      this.accessor = delegate;
   }

   @Override
   public boolean contains(Object key) {
      // A key is present when find returns anything but the MISSING sentinel, compared by
      // reference.
      return this.accessor.MISSING != this.accessor.find(key);
   }

   @Override
   public boolean contains2(Object key) {
      return this.accessor.contains(key);
   }

   @Override
   public Iterator iterator() {
      return new ElementIterator2(this.accessor);
   }
}
