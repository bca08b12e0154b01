/*
 * Guava predicate that accepts an object only when it is an AnimationState; the stored type field
 * plays no part in the test.
 */
package unnamed;

import com.google.common.base.Predicate;

class ActionButtonFilter implements Predicate {

    private static final String CLASS_ID = "CL_00002203";

    final WanderingMob3 type;

    ActionButtonFilter(WanderingMob3 type) {
        this.type = type;
    }

    public boolean matches(AbstractAnimatedWidget c) {
        return c instanceof AnimationState;
    }

    @Override
    public boolean apply(Object o) {
        // A non-null object that is not an AbstractAnimatedWidget makes this cast throw
        // ClassCastException, while null passes the cast and is rejected.
        return this.matches((AbstractAnimatedWidget) o);
    }

}
