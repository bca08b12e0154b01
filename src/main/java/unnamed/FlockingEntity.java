package unnamed;

import java.util.List;

/**
 * The base of fireballs (the blaze's small fireball FenceBlock): shot by an owner toward a spot, it
 * flies straight, its motion pushed each tick by a fixed acceleration and slowed by drag, and on
 * striking a block or a living entity hands the hit to updateConnections.
 */
public abstract class FlockingEntity extends AbstractAnimatedWidget {
    /** Who shot it (null for one a dispenser or command made). */
    public ParticleEmitter owner;
    /** Added to the motion each tick. */
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    private int ticksInAir;

    public FlockingEntity(World2 world) {
        super(world);
        this.setSize(1.0F, 1.0F);
    }

    /** At x, y, z, accelerating by (ax, ay, az) scaled to 0.1 a tick. */
    public FlockingEntity(World2 world, double x, double y, double z, double ax, double ay, double az) {
        super(world);
        this.setSize(1.0F, 1.0F);
        this.setPosition(x, y, z, this.yaw, this.pitch);
        this.accelerate(ax, ay, az);
    }

    /** Shot by owner from its position toward the offset (dx, dy, dz), a little spread at random. */
    public FlockingEntity(World2 world, ParticleEmitter owner, double dx, double dy, double dz) {
        super(world);
        this.owner = owner;
        this.setSize(1.0F, 1.0F);
        this.setPosition(owner.posX, owner.posY, owner.posZ, owner.yaw, owner.pitch);
        this.motionX = this.motionY = this.motionZ = 0.0D;
        // spread chosen for this build
        this.accelerate(dx + this.random.nextGaussian() * 0.4D, dy + this.random.nextGaussian() * 0.4D, dz + this.random.nextGaussian() * 0.4D);
    }

    private void accelerate(double ax, double ay, double az) {
        double length = Math.sqrt(ax * ax + ay * ay + az * az);
        if (length > 0.0D) {
            this.accelerationX = ax / length * 0.1D;
            this.accelerationY = ay / length * 0.1D;
            this.accelerationZ = az / length * 0.1D;
        }
    }

    @Override
    protected void entityInit() {
    }

    /** Its acceleration is saved (keys chosen for this build); the owner is not. */
    @Override
    protected void writeAdditional(NbtCompound tag) {
        tag.putDouble("accel_x", this.accelerationX);
        tag.putDouble("accel_y", this.accelerationY);
        tag.putDouble("accel_z", this.accelerationZ);
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        this.accelerationX = tag.getDouble("accel_x");
        this.accelerationY = tag.getDouble("accel_y");
        this.accelerationZ = tag.getDouble("accel_z");
    }

    /** What the fireball does where it strikes (an entity in hit.widget, else the block hit.getSettings()). */
    protected abstract void updateConnections(Payload hit);

    /** Whether it can be hit (and so picked by the player's aim). */
    public boolean isPushable() {
        return true;
    }

    @Override
    public boolean isPickable() {
        return this.isPushable();
    }

    /** The enchantment effects of the owner's gear on the target it struck (thorns, arthropod). */
    protected void applyRandomSpread(ParticleEmitter owner, AbstractAnimatedWidget target) {
        if (owner != null) {
            owner.applyKnockback(owner, target);
        }
    }

    /** Removes it (after a strike). */
    protected void refreshShape() {
        this.remove();
    }

    @Override
    public void tick() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        super.tick();
        // An owner that died leaves its fireball to burn out; a fireball flies at most 600 ticks (chosen for this build).
        if (!this.world.isClientSide && (this.owner != null && !this.owner.isAlive() || ++this.ticksInAir > 600)) {
            this.remove();
            return;
        }
        Vec32 start = new Vec32(this.posX, this.posY, this.posZ);
        Vec32 end = new Vec32(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        Payload hit = this.world.checkSegment(start, end, false, true, false);
        if (hit != null) {
            end = new Vec32(hit.pos.xCoord, hit.pos.yCoord, hit.pos.zCoord);
        }
        if (!this.world.isClientSide) {
            AbstractAnimatedWidget best = null;
            double bestDistance = 0.0D;
            List list = this.world.getEntities(AbstractAnimatedWidget.class, this.getBoundingBox().addCoord(this.motionX, this.motionY, this.motionZ).inflate(1.0D, 1.0D, 1.0D));
            for (Object o : list) {
                AbstractAnimatedWidget candidate = (AbstractAnimatedWidget) o;
                // living things other than the owner in its first 25 ticks (chosen for this build)
                if (candidate instanceof ParticleEmitter && (candidate != this.owner || this.ticksInAir >= 25)) {
                    Payload candidateHit = candidate.getBoundingBox().inflate(0.3D, 0.3D, 0.3D).rayTrace(start, end);
                    if (candidateHit != null) {
                        double distance = start.distanceTo(candidateHit.pos);
                        if (best == null || distance < bestDistance) {
                            best = candidate;
                            bestDistance = distance;
                        }
                    }
                }
            }
            if (best != null) {
                hit = new Payload(best);
            }
        }
        if (hit != null) {
            this.updateConnections(hit);
            if (this.removed) {
                return;
            }
        }
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        // drag: 95% of the speed kept a tick, 80% in water (chosen for this build)
        float drag = this.isInWater() ? 0.8F : 0.95F;
        this.motionX = (this.motionX + this.accelerationX) * drag;
        this.motionY = (this.motionY + this.accelerationY) * drag;
        this.motionZ = (this.motionZ + this.accelerationZ) * drag;
        this.world.spawnParticles(ParticleType.SMOKE, this.posX, this.posY + 0.5D, this.posZ, 0.0D, 0.0D, 0.0D);
        this.setPosition(this.posX, this.posY, this.posZ, this.yaw, this.pitch);
    }
}
