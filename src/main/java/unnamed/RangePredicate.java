/*
 * Guava predicate that accepts widgets whose floored, wrapAngle-normalised pitch lies in the
 * inclusive range min to max; when min exceeds max the range wraps, so min 300 and max 10 accept
 * 320 and 5 but reject 100.
 */
package unnamed;

import com.google.common.base.Predicate;

final class RangePredicate implements Predicate
{
    private final int min;
    private final int max;
    private static final String tag = "CL_00002361";

    RangePredicate(int min, int max)
    {
        this.min = min;
        this.max = max;
    }

    public boolean matches(AbstractAnimatedWidget widget)
    {
        int value = ObfuscatedRuleParser.wrapAngle((int) Math.floor(widget.pitch));
        // When min exceeds max the range wraps around
        return this.min > this.max ? value >= this.min || value <= this.max : value >= this.min && value <= this.max;
    }

    /**
     * Casts the raw Object, so a non-widget input throws ClassCastException.
     */
    @Override
    public boolean apply(Object object)
    {
        return this.matches((AbstractAnimatedWidget) object);
    }
}
