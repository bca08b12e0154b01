/*
 * A physics body with its own gravity, friction and floor height that, when its source is resolved
 * in a non-remote world, plays an event and releases experience orbs.
 */
package unnamed;

public class WanderingEntity extends AbstractPhysicsBody {
    private static final String CLASS_ID = "CL_00001726";

    public WanderingEntity(World2 world) {
        super(world);
    }

    public WanderingEntity(World2 world, ParticleEmitter payload) {
        super(world, payload);
    }

    public WanderingEntity(World2 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected float getGravity() {
        return 0.07F;
    }

    @Override
    protected float getFriction() {
        return 0.7F;
    }

    @Override
    protected float getFloorY() {
        return -20F;
    }

    @Override
    protected void resolveSource(Payload payload) {
        // Orbs are spawned only where the world is not remote, so a remote world spawns none here.
        if (!this.world.isRemote) {
            this.world.playEvent(2002, new Vec3(this), 0);
            // The total ranges from 3 to 11, since each nextInt(5) adds 0 to 4.
            int remaining = 3 + this.world.random.nextInt(5) + this.world.random.nextInt(5);

            // Release the total as several orbs, each taking a split of what is left
            while (remaining > 0) {
                int split = ExperienceOrb2.getSplitValue(remaining);
                remaining -= split;
                this.world.spawnEntity(new ExperienceOrb2(this.world, this.posX, this.posY, this.posZ, split));
            }

            // Runs once, after the loop has handed out the full total.
            this.afterOrbsSpawned();
        }
    }
}
