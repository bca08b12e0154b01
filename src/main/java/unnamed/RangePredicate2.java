package unnamed;

import com.google.common.base.Predicate;

/**
 * A predicate that returns true if a {@link ClientPlayer}'s value is within a range
 */
final class RangePredicate2 implements Predicate {
    private static final String CLASS_ID = "CL_00002357";

    /**
     * The minimum value. This is -1 if there is no minimum value.
     */
    final int min;

    /**
     * The maximum value. This is -1 if there is no maximum value.
     */
    final int max;

    /**
     * Create a new {@link RangePredicate2} with the properties specified.
     */
    RangePredicate2(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Returns whether or not the specified entity matches the predicate.
     */
    public boolean inRange(AbstractAnimatedWidget json) {
        if (!(json instanceof ClientPlayer)) {
            return false;
        }
        ClientPlayer stats = (ClientPlayer) json;
        // Any negative bound, not just -1, means unbounded, and both bounds are inclusive. With
        // min 2 and max -1, values 2 and 100 match but 1 does not.
        return (this.min <= -1 || stats.value >= this.min) && (this.max <= -1 || stats.value <= this.max);
    }

    /**
     * Casts {@code input} to {@link Entity} and returns the result of {@link #inRange} for it.
     */
    @Override
    public boolean apply(Object input) {
        // Non-Entity input throws ClassCastException; null yields false.
        return this.inRange((AbstractAnimatedWidget) input);
    }
}
