/*
 * Guava predicate accepting entities of either of two types whose squared distance from the origin
 * exceeds 9.0, meaning farther than 3 units.
 */
package unnamed;

import com.google.common.base.Predicate;

class ShallowWaterPredicate implements Predicate
    {
        private LivingEntity source;
        private static final String classId = "CL_00002210";
        final LivingEntity origin;


        ShallowWaterPredicate(LivingEntity c)
        {
            this.origin = c;
            this.source = this.origin;
        }


        public boolean isShallowWaterTarget(ParticleEmitter c)
        {
            return (c instanceof AbstractHighlightWidget || c instanceof WingedMob) && c.distanceSq(this.source) > 9.0D;
        }


        @Override
        public boolean apply(Object o)
        {
            // The unchecked cast throws ClassCastException for input that is not a
            // ParticleEmitter.
            return this.isShallowWaterTarget((ParticleEmitter)o);
        }
    }
