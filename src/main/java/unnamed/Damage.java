package unnamed;

/**
 * Damage of thrown things: the hit comes from the projectile and counts as done by its thrower.
 */
public class Damage {
    /** Damage done by projectile, thrown by thrower (none: the projectile itself). */
    public static StyleModifier create(final AbstractAnimatedWidget projectile, final AbstractAnimatedWidget thrower) {
        return new TaggedSpec("thrown", projectile, thrower == null ? projectile : thrower);
    }
}
