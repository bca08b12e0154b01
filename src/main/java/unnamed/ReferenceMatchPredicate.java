/*
 * Guava predicate that keeps entities whose type key equals the holder's key under ==.
 */
package unnamed;

import com.google.common.base.Predicate;

class ReferenceMatchPredicate implements Predicate {
    ReferenceMatchPredicate(AbstractLazyHolder holder) {
        this.holder = holder;
    }

    public boolean matches(Entity2 c) {
        return c.getTypeKey() == holder.getTypeKey();
    }

    @Override
    public boolean apply(Object o) {
        // Any argument that is not an Entity2 throws ClassCastException.
        return this.matches((Entity2) o);
    }

    final AbstractLazyHolder holder;

    private static final String CLASS_ID = "CL_00002120";
}
