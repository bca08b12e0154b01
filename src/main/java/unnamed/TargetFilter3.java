/*
 * Accepts a target for a WanderGoal7 only if the optional extra predicate passes, an
 * AbstractHighlightWidget lies within the goal's search range reduced for sneaking or
 * invisibility, and the goal's isPositionValid agrees.
 */
package unnamed;

import com.google.common.base.Predicate;

class TargetFilter3 implements Predicate {
   private static final String __OBFID = "CL_00001621";
   final Predicate extraPredicate;
   final WanderGoal7 anchor;

   TargetFilter3(WanderGoal7 goal, Predicate predicate) {
        anchor = goal;
        extraPredicate = predicate;
    }

   public boolean isValidTarget(ParticleEmitter target) {
      if(extraPredicate != null && !extraPredicate.apply(target)) {
         return false;
      } else {
         if(target instanceof AbstractHighlightWidget) {
            double range = anchor.getSearchRange();
            if(target.isSneaking()) {
               range *= 0.800000011920929D;
            }

            if(target.isInvisible()) {
               float speed = ((AbstractHighlightWidget)target).getVisibilityPercent();
               // Clamping visibility at 0.1 keeps the invisible range at least 0.07 of its value:
               // range 16 at visibility 0.05 becomes 16 × 0.07 ≈ 1.12.
               if(speed < 0.1F) {
                  speed = 0.1F;
               }

               range *= (double)(0.7F * speed);
            }

            if(target.distanceTo((AbstractAnimatedWidget)anchor.host) > range) {
               return false;
            }
         }

         return anchor.isPositionValid(target, false);
      }
   }

   @Override
   public boolean apply(Object obj) {
      // Casts, so a non-ParticleEmitter argument throws ClassCastException.
      return this.isValidTarget((ParticleEmitter)obj);
   }
}
