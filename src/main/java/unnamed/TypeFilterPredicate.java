/*
 * A Guava predicate that accepts an object only when it is an AnimationState, holding the entity
 * passed to its constructor.
 */
package unnamed;

import com.google.common.base.Predicate;

class TypeFilterPredicate implements Predicate {
    private static final String __OBFID = "CL_00002241";

    final FelineEntity theEntity;

    TypeFilterPredicate(FelineEntity entity) {
        this.theEntity = entity;
    }

    public boolean matches(AbstractAnimatedWidget widget) {
        return widget instanceof AnimationState;
    }

    @Override
    public boolean apply(Object obj) {
        // The cast runs first, so a non-widget argument throws ClassCastException, while null
        // passes the cast and yields false.
        return this.matches((AbstractAnimatedWidget) obj);
    }
}
