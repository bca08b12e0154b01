/*
 * A Guava predicate that accepts only objects that are WanderingAnimal instances.
 */
package unnamed;

import com.google.common.base.Predicate;

class TypePredicate implements Predicate {
    private static final String registryKey = "CL_00002224";

    final WanderingMob2 type;

    TypePredicate(WanderingMob2 type) {
        this.type = type;
    }

    public boolean matches(AbstractAnimatedWidget c) {
        return c instanceof WanderingAnimal;
    }

    @Override
    public boolean apply(Object o) {
        // A null argument passes the cast and yields false, while any other non-widget object
        // throws ClassCastException.
        return matches((AbstractAnimatedWidget) o);
    }
}
