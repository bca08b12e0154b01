/*
 * Pairs the owning ConfigHolder with a nearby ConfigHolder and, after a countdown, creates an
 * offspring from the two. canUse requires a seed of zero, a one-in-500 roll, a spot found by the
 * level's spawner that still has room, and a partner in range. start sets a 300-tick cooldown and
 * the context flag, tick moves the owner toward the partner and spawns once they are close, and
 * stop clears the shared references.
 */
package unnamed;

public class StructureFeature
extends AbstractSlot2 {
    private ConfigHolder world;
    private ConfigHolder cachedWorld;
    private World2 level;
    private int cooldown;
    AbstractAnimatedWidget entity;
    private static final String ID = "CL_00001594";

    public StructureFeature(ConfigHolder c) {
        this.world = c;
        this.level = c.world;
        this.setIndex(3);
    }

    @Override
    public boolean canUse() {
        // Only an owner whose seed is zero can start, and then only on about one call in 500.
        if (this.world.getSeed() != 0) {
            return false;
        }
        if (this.world.getRandom().nextInt(500) != 0) {
            return false;
        }
        this.entity = this.level.getSpawner().findSpot(new Vec3(this.world), 0);
        if (this.entity == null) {
            return false;
        }
        if (this.isSpaceFree()) {
            if (this.world.onDetach(true)) {
                // The search box grows the owner's bounding box by 8 horizontally and 3
                // vertically, and the partner found there must also pass the seed and onDetach
                // checks.
                GameObject c = this.level.getWorldAccessor(ConfigHolder.class, this.world.getBoundingBox().expand(8.0, 3.0, 8.0), this.world);
                if (c == null) {
                    return false;
                }
                this.cachedWorld = (ConfigHolder)c;
                return this.cachedWorld.getSeed() == 0 && this.cachedWorld.onDetach(true);
            }
            return false;
        }
        return false;
    }

    @Override
    public void start() {
        this.cooldown = 300;
        this.world.setContext(true);
    }

    @Override
    public void stop() {
        this.entity = null;
        this.cachedWorld = null;
        this.world.setContext(false);
    }

    @Override
    public boolean shouldContinue() {
        // The cooldown check lets the goal run until the countdown drops below zero.
        return this.cooldown >= 0 && this.isSpaceFree() && this.world.getSeed() == 0 && this.world.onDetach(false);
    }

    @Override
    public void tick() {
        --this.cooldown;
        this.world.getPosition().spawnNear(this.cachedWorld, 10.0f, 30.0f);
        // 2.25 is a squared distance, so a partner farther than 1.5 units away is approached at
        // speed 0.25 instead.
        if (this.world.distanceSqTo(this.cachedWorld) > 2.25) {
            this.world.getNavigation().adjustLayout(this.cachedWorld, 0.25);
        } else if (this.cooldown == 0 && this.cachedWorld.isReady()) {
            this.spawn();
        }
        if (this.world.getRandom().nextInt(35) == 0) {
            this.level.spawnAt(this.world, (byte)12);
        }
    }

    private boolean isSpaceFree() {
        if (!this.entity.canSpawn()) {
            return false;
        }
        // A capacity of 20 gives a threshold of (int)7.0 = 7, so the offset must be 6 or less.
        int i = (int)((float)this.entity.getCapacity() * 0.35);
        return this.entity.getOffset() < i;
    }

    private void spawn() {
        ConfigHolder c = this.world.createOffspring(this.cachedWorld);
        // translateBy adds 6000 to both parents and -24000 to the child, and the child is then
        // placed at the owner's coordinates.
        this.cachedWorld.translateBy(6000);
        this.world.translateBy(6000);
        this.cachedWorld.setVisible(false);
        this.world.setVisible(false);
        c.translateBy(-24000);
        c.moveTo(this.world.x, this.world.y, this.world.z, 0.0f, 0.0f);
        this.level.setBounds(c);
        this.level.spawnAt(c, (byte)12);
    }
}
