/*
 * Accepts a candidate only if it is an AbstractHighlightWidget within the goal's follow range,
 * after that range is shrunk for sneaking and invisibility, and SimplePathNavigator.isPathClear
 * reports a clear path from the goal's genome. apply is the Guava entry point and casts its
 * argument.
 */
package unnamed;

import com.google.common.base.Predicate;

class TargetPredicate implements Predicate{

    private static final String classId = "CL_00002247";
    final NearestTargetGoal2 goal;

    TargetPredicate(NearestTargetGoal2 goal) {
        this.goal=goal;
    }

    public boolean matches(AbstractAnimatedWidget c){
        if (!(c instanceof AbstractHighlightWidget)) {
            return false;
        } else {
            double d = this.goal.getFollowRange();
            if (c.isSneaking()) {
                d *= 0.800000011920929D;
            }

            if (c.isInvisible()) {
                float f = ((AbstractHighlightWidget) c).getVisibilityPercent();
                if (f < 0.1F) {
                    f = 0.1F;
                }

                // With range 16, sneaking gives 12.8; invisible with visibility 0.05, clamped to
                // 0.1, then gives 12.8 * 0.07 = 0.896.
                d *= 0.7F * f;
            }

            // A distance exactly equal to the range still goes on to the path check.
            return c.distanceTo((AbstractAnimatedWidget) goal.genome) > d?false:SimplePathNavigator.isPathClear(goal.genome, (ParticleEmitter) c, false, true);
        }
    }


    @Override
    public boolean apply(Object o) {
        return this.matches((AbstractAnimatedWidget) o);
    }
}
