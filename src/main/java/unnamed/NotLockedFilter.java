/*
 * Guava predicate that accepts every animated widget except a highlight widget whose isLeaf
 * returns true.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NotLockedFilter implements Predicate {
   private static final String CLASS_ID = "CL_00002256";

   public boolean isNotLocked(AbstractAnimatedWidget animation) {
      return !(animation instanceof AbstractHighlightWidget)
         || !((AbstractHighlightWidget)animation).isLeaf();
   }

   @Override
   public boolean apply(Object animation) {
      // A null input casts fine and is accepted; other non-widget objects throw
      // ClassCastException.
      return this.isNotLocked((AbstractAnimatedWidget)animation);
   }
}
