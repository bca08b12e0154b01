/*
 * Guava predicate that accepts objects that are Sheep or FelineEntity; the stored animation is not
 * read when matching.
 */
package unnamed;

import com.google.common.base.Predicate;

class TypeMatchPredicate2 implements Predicate {
    private static final String registryKey = "CL_00002229";
    final AnimationState animation;

    TypeMatchPredicate2(AnimationState animation) {
        this.animation = animation;
    }

    public boolean matches(AbstractAnimatedWidget input) {
        return input instanceof Sheep || input instanceof FelineEntity;
    }

    @Override
    public boolean apply(final Object o) {
        // Null yields false; other non-widget input throws ClassCastException.
        return this.matches((AbstractAnimatedWidget) o);
    }
}
