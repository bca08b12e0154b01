/*
 * Decides whether an entity is eligible for the owning goal: it must be visible, within the goal's
 * range, and pass the path check from the goal's genome. apply adapts this to Guava's untyped
 * Predicate by casting.
 */
package unnamed;

import com.google.common.base.Predicate;

class TargetFilter2
implements Predicate {
    private static final String CLASS_ID = "CL_00002249";
    final NearestTargetGoal4 goal;

    TargetFilter2(NearestTargetGoal4 nearestTargetGoal) {
        this.goal = nearestTargetGoal;
    }

    public boolean isEligible(ParticleEmitter livingEntity) {
        double d = this.goal.getRange();
        if (livingEntity.isSneaking()) {
            // Sneaking shrinks the range, so a range of 16 becomes about 12.8.
            d *= (double)0.8f;
        }
        if (livingEntity.isInvisible()) {
            return false;
        }
        if (livingEntity.distanceTo((AbstractAnimatedWidget)this.goal.genome) > d) {
            return false;
        }
        return SimplePathNavigator.isPathClear(this.goal.genome, livingEntity, false, true);
    }

    @Override
    public boolean apply(Object object) {
        return this.isEligible((ParticleEmitter)object);
    }
}
