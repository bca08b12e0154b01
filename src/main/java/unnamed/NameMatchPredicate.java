/*
 * Guava predicate that accepts an AbstractAnimatedWidget whose getName equals a fixed name or,
 * when negated is set, one whose name differs.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NameMatchPredicate implements Predicate {
   private static final String registryId = "CL_00002353";

   final String name;
   final boolean negated;

   NameMatchPredicate(String name, boolean negated) {
      this.name = name;
      this.negated = negated;
   }

   // True when the name matches, inverted if negated is set
   public boolean matches(AbstractAnimatedWidget renderer) {
      return (renderer.getName().equals(this.name)) != this.negated;
   }

   @Override public boolean apply(Object obj) {
      // Any argument that is not an AbstractAnimatedWidget makes the cast throw
      // ClassCastException.
      return this.matches((AbstractAnimatedWidget) obj);
   }
}
