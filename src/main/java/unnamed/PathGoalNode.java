/*
 * A follow-owner movement goal: it starts when the entity has an owner, is not sitting and is at
 * least maxDistance away, and keeps running while navigation is unfinished, the owner is farther
 * than range and the entity still is not sitting. start and stop flip a flag on the navigator. The
 * per-tick method turns toward the owner and re-paths every 10 calls. If pathing fails, the entity
 * is not leashed and the owner is at least 12 blocks away, it teleports to a free cell on a ring
 * around the owner.
 */
package unnamed;

public class PathGoalNode extends AbstractSlot2  {
    private AbstractUuidEntity world;
    private ParticleEmitter emitter;
    World2 level;
    private double speed;
    private CacheConfig config;
    private int cooldown;
    float range;
    float maxDistance;
    private boolean ready;
    private static final String CLASS_TAG = "CL_00001585";

    public PathGoalNode(AbstractUuidEntity entity,
                        double speed,
                        float maxDistance,
                        float range) {
        this.world = entity;
        this.level = entity.world;
        this.speed = speed;
        this.config = entity.getNavigation();
        this.maxDistance = maxDistance;
        this.range = range;
        this.setIndex(3);
        // The start and stop methods cast the navigation to VoxelRayTracer, so construction fails
        // with IllegalArgumentException for any other navigation type.
        if (!(entity.getNavigation() instanceof VoxelRayTracer)) {
            throw new IllegalArgumentException(StringDecoder.decode("Y2IyMTc4NjliOGNkMmY1NTgyODRjYzAzYzNmZDUzZDVlOTU2Yjc1ZjAySOSC"));
        }
    }

    @Override
    public boolean canUse() {
        ParticleEmitter owner = this.world.getOwner();
        if (owner == null) {
            return false;
        }
        if (this.world.isSitting()) {
            return false;
        }
        // Squared distances are compared, so no square root is needed; with maxDistance 10 the
        // limit is 100, and an owner 8 blocks away (64) does not trigger the goal.
        if (this.world.distanceToSqr(owner) <
                                        maxDistance * maxDistance) {
            return false;
        } else {
            this.emitter = owner;
            return true;
        }
    }

    @Override
    public boolean canContinueToUse() {
        // With range 2 the goal keeps running only while the squared distance is above 4.
        return !this.config.isDone()
                && this.world.distanceToSqr(this.emitter) >
                                        range * range
                && !this.world.isSitting();
    }

    @Override
    public void start() {
        this.cooldown = 0;
        // The flag is set to false here for the duration of the goal, and stop sets it back to
        // true.
        this.ready = ((VoxelRayTracer)this.world.getNavigation()).isDone2();
        ((VoxelRayTracer)this.world.getNavigation()).setFilled(false);
    }

    @Override
    public void stop()  {
        this.emitter = null;
        this.config.stop();
        ((VoxelRayTracer)this.world.getNavigation()).setFilled(true);
    }

    @Override
    public void onDetach() {
        this.world.getRotationTracker().updateFromVec(
                                this.emitter,
                                10.0F,
                                this.world.getLookPitchSpeed()
                        );
        if (!this.world.isSitting()) {
            // start resets cooldown to 0, so the first call re-paths at once; after that it
            // re-paths every 10 calls.
            if (--this.cooldown <= 0) {
                this.cooldown = 10;
                if (!this.config.moveTo(this.emitter, this.speed)
                        && !this.world.isLeashed()
                        && this.world.distanceToSqr(this.emitter) >= 144.0) {
                    // Subtracting 2 lets dx and dz run from 0 to 4 over a 5x5 square centred on
                    // the owner's block.
                    int baseX = MathUtil.floor(this.emitter.posX) - 2;
                    int baseZ = MathUtil.floor(this.emitter.posZ) - 2;
                    int baseY = MathUtil.floor(this.emitter.getBoundingBox().minY);

                    // Look for a free spot on the ring around the target with a solid block below it
                    for(int dx = 0; dx <= 4; ++dx) {
                        for(int dz = 0; dz <= 4; ++dz) {
                            // This skips the inner 3x3 (offsets 1 to 3), leaving the 16 edge
                            // cells. A cell qualifies if the block below can support the entity
                            // and the cells at feet and head height are not full cubes.
                            if ((dx < 1 || dz < 1 || dx > 3 || dz > 3) && World2.canSupport(this.level, new Vec3(baseX + dx, baseY - 1, baseZ + dz))
                                    && !this.level.getBlockState(new Vec3(baseX + dx, baseY, baseZ + dz))
                                            .getBlock().isFullCube()
                                    && !this.level.getBlockState(new Vec3(baseX + dx, baseY + 1, baseZ + dz))
                                            .getBlock().isFullCube()) {
                                // Adding 0.5 centres the entity on the block while keeping its yaw
                                // and pitch. The first cell that qualifies in scan order wins, and
                                // the current path is then stopped.
                                this.world.setPositionAndRotation(baseX + dx + 0.5F, baseY, baseZ + dz + 0.5F, this.world.yaw, this.world.pitch);
                                this.config.stop();
                                return;
                            }
                        }
                    }
                }
            }

        }
    }
}
