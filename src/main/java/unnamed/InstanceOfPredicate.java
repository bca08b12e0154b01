/*
 * Guava predicate that matches PredicateProvider instances.
 */
package unnamed;

import com.google.common.base.Predicate;

final class InstanceOfPredicate implements Predicate {
    private static final String ID = "CL_00001688";

    public boolean isPredicate(AbstractAnimatedWidget c) {
        return c instanceof PredicateProvider;
    }

    @Override
    public boolean apply(Object o) {
        // The cast throws ClassCastException for a non-widget argument, while null passes the cast
        // and yields false.
        return this.isPredicate((AbstractAnimatedWidget)o);
    }
}
