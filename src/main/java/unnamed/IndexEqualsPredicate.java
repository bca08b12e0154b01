package unnamed;

import com.google.common.base.Predicate;

/**
 * A predicate that returns true if a {@link ClientPlayer}'s selected index equals to {@code index}.
 */
final class IndexEqualsPredicate implements Predicate {
    private static final String CLASS_ID = "CL_00002356";

    /**
     * The index to test.
     */
    final int index;

    /**
     * Create a new {@link IndexEqualsPredicate} with the properties specified.
     */
    IndexEqualsPredicate(int index) {
        this.index = index;
    }

    /**
     * Returns whether or not the specified entity matches the predicate.
     */
    public boolean matches(AbstractAnimatedWidget json) {
        // Entities that are not ClientPlayer never match, so a mixed entity collection can be
        // filtered without a cast failing.
        if (!(json instanceof ClientPlayer)) {
            return false;
        }
        ClientPlayer stats = (ClientPlayer) json;
        return stats.inventory.getSelected().getId() == this.index;
    }

    /**
     * Casts {@code input} to {@link Entity} and returns the result of {@link #matches} for it.
     */
    @Override
    public boolean apply(Object input) {
        // A non-Entity input throws ClassCastException here; a null input passes the cast and
        // yields false.
        return this.matches((AbstractAnimatedWidget) input);
    }
}
