/*
 * Guava predicate that accepts a ClientPlayer within squared distance 2500 of the stored entity
 * whose tracker is active.
 */
package unnamed;

import com.google.common.base.Predicate;

class DistanceFilter implements Predicate
{
    private static final String CLASS_ID = "CL_00002212";
    final LivingEntity entity;
    
    DistanceFilter(final LivingEntity entity) {
        this.entity = entity;
    }
    
    public boolean isInRange(final ClientPlayer player) {
        return this.entity.distanceSqTo(player) < 2500.0 && player.tracker.isActive();
    }
    
    @Override
    public boolean apply(final Object o) {
        // Any argument that is not a ClientPlayer throws ClassCastException here.
        return this.isInRange((ClientPlayer)o);
    }
}
