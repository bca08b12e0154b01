/*
 * Tests whether a widget's yaw, floored and passed through wrapAngle, lies within an inclusive
 * range; apply casts any argument to AbstractAnimatedWidget, so other types throw
 * ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

final class FloorRangePredicate implements Predicate {
    private static final String classId = "CL_00002351";
    final int lowerBound;
    final int upperBound;

    FloorRangePredicate(int lowerBound, int upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    // A lower bound above the upper bound means the range wraps around.
    public boolean isInRange(AbstractAnimatedWidget target) {
        int value = ObfuscatedRuleParser.wrapAngle((int) Math.floor(target.yaw));
        // Both bounds are inclusive: bounds 300 and 60 accept 350 and 30 but reject 100, while
        // bounds 60 and 300 accept 100.
        return this.lowerBound > this.upperBound ? value >= this.lowerBound || value <= this.upperBound : value >= this.lowerBound && value <= this.upperBound;
    }

    @Override
    public boolean apply(Object object) {
        return this.isInRange((AbstractAnimatedWidget) object);
    }
}
