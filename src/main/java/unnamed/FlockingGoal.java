/*
 * While active, every 2 to 6 ticks it tests whether the entity's box can move in unit steps toward
 * the target without touching other entities; if so it adds 0.1 times the unit direction to
 * motion, otherwise it clears active.
 */
package unnamed;

class FlockingGoal extends LookHelper {
    private Entity3 flockEntity;
    private int cooldown;
    private static final String classId = "CL_00002216";

    final Entity3 entity;

    public FlockingGoal(Entity3 c) {
        super(c);
        entity = c;
        flockEntity = entity;
    }

    @Override
    public void tick() {
        if (active) {
            double dx = targetX - flockEntity.posX;
            double dy = targetY - flockEntity.posY;
            double dz = targetZ - flockEntity.posZ;
            double distSq = dx * dx + dy * dy + dz * dz;

            if (cooldown-- <= 0) {
                // The decrement leaves cooldown at -1 here, so adding 2 to 6 gives 1 to 5, and the
                // next check fires 2 to 6 ticks later.
                cooldown += flockEntity.getRandom().nextInt(5) + 2;
                double dist = MathUtil.sqrt(distSq);

                if (isPathClear(targetX, targetY, targetZ, dist)) {
                    flockEntity.motionX += (dx / dist) * 0.1;
                    flockEntity.motionY += (dy / dist) * 0.1;
                    flockEntity.motionZ += (dz / dist) * 0.1;
                } else {
                    active = false;
                }
            }
        }
    }

    // Steps the bounding box toward the target and fails on the first collision along the way.
    private boolean isPathClear(double x, double y, double z, double dist) {
        double stepX = (x - flockEntity.posX) / dist;
        double stepY = (y - flockEntity.posY) / dist;
        double stepZ = (z - flockEntity.posZ) / dist;

        BoundingBox box = flockEntity.getBoundingBox();
        // Tests whole unit steps short of the target: dist 3.5 tests offsets 1, 2 and 3, while
        // dist 1 or less tests none and passes.
        for (int i = 1; i < dist; i++) {
            box = box.offset(stepX, stepY, stepZ);
            if (!flockEntity.world.getCollidingEntities(flockEntity, box).isEmpty()) {
                return false;
            }
        }

        return true;
    }
}
