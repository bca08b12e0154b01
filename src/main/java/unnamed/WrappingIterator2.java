/*
 * Guava iterator that passes on each element of a wrapped iterator and signals the end once it has
 * none left.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

class WrappingIterator2 extends AbstractIterator {
   final Iterator iterator;
   /**
    * Owning set, stored alongside the wrapped iterator.
    */
   final TypeIndexedSet set;
   private static final String CLASS_ID = "CL_00002264";

   WrappingIterator2(TypeIndexedSet set, Iterator iterator) {
      this.set = set;
      this.iterator = iterator;
   }

   protected Object computeNext() {
      return !this.iterator.hasNext() ? this.endOfData() : this.iterator.next();
   }
}
