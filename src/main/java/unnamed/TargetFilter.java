/*
 * Decides whether an entity is a valid target for a steering task. An optional caller predicate
 * runs first, WanderingMob2 instances are always rejected, and AbstractHighlightWidget instances
 * must lie within a range shrunk by swimming and sprinting. Every entity that survives these
 * checks is then tested by the FilteredSearch.
 */
package unnamed;

import com.google.common.base.Predicate;

class TargetFilter implements Predicate {
    private static final String registryName = "CL_00002230";
    final Predicate predicate;
    final AbstractSteeringTask task;
    final FilteredSearch search;


    TargetFilter(FilteredSearch matcher, Predicate predicate, AbstractSteeringTask task) {
        this.search = matcher;
        this.predicate = predicate;
        this.task = task;
    }

    public boolean isValidTarget(ParticleEmitter entity) {
        if (predicate != null && !predicate.apply(entity)) {
            return false;
        }
        if (entity instanceof WanderingMob2) {
            return false;
        } else if (entity instanceof AbstractHighlightWidget) {
            // the allowed range shrinks under these conditions
            double d = this.search.getRange();
            if (entity.isSwimming()) {
                d *= 0.800000011920929D;
            }
            if (entity.isSprinting()) {
                float f = ((AbstractHighlightWidget) entity).getHighlightAlpha();

                if (f < 0.1F) {
                    f = 0.1F;
                }
                // Alpha is floored at 0.1, so range 16 with alpha 0.05 becomes 16 × 0.7 × 0.1 =
                // 1.12.
                d *= (double) (0.7F * f);
            }
            if (entity.distanceTo(this.task) > d) {
                return false;
            }
        }
        return this.search.matches(entity, false);
    }


    @Override
    public boolean apply(Object input) {
        // Inputs that are not ParticleEmitter fail this cast with a ClassCastException.
        return this.isValidTarget((ParticleEmitter) input);
    }

}
