/*
 * A goal that never asks to stop; each onDetach call writes yaw and scale2 together, from the
 * target's bearing or from the entity's own motion.
 */
package unnamed;

/**
 * Turns the entity to face its target when the target is close enough,
 * otherwise to face its direction of motion.
 */
class WatchClosestGoal extends AbstractSlot2 {

    private Entity3 entity;

    private static final String classId = "CL_00002217";

    final Entity3 source;

    public WatchClosestGoal(Entity3 source) {
        this.source = source;
        this.entity = this.source;
        this.setIndex(2);
    }

    @Override
    public boolean canContinueToUse() {
        return true;
    }

    @Override
    public void onDetach() {
        if (this.entity.getTarget() == null) {
            // Heading is the negated atan2 of motion in degrees, so motion (1, 0) gives -90.
            this.entity.yRot = this.entity.scale2 = -(float) Math.atan2(this.entity.motionX, this.entity.motionZ) * 180.0F / 3.1415927F;
        } else {
            ParticleEmitter target = this.entity.getTarget();
            double maxDistance = 64.0D;

            // Comparing squared distance with 64 * 64 = 4096 avoids a square root; a farther
            // target leaves the yaw unchanged.
            if (target.distanceToSqr(this.entity) < maxDistance * maxDistance) {
                double dx = target.x - this.entity.x;
                double dz = target.z - this.entity.z;
                this.entity.yRot = this.entity.scale2 = -(float) Math.atan2(dx, dz) * 180.0F / 3.1415927F;
            }
        }
    }

}
