package unnamed;

import java.util.List;

/**
 * An arrow: flies under gravity and air drag, hurts the first living entity in its path (by its
 * damage times its speed) and sticks in the block it hits, touching what stands there (a wooden
 * button, TNT when it burns). Drag, gravity and the time it stays stuck are chosen for this build.
 */
public class ClientSettingsWriter extends AbstractAnimatedWidget implements SoundPlayer {
    /** Whether the arrow burns (isOnFire under the name the TNT cart uses). */
    public boolean isPlayer() {
        return this.isOnFire();
    }

    /** Who shot it, or null. */
    public AbstractAnimatedWidget owner;
    private double damage = 2.0D;
    private int knockback;
    private boolean inGround;
    private Vec3 stuckIn;
    private int ticksInGround;
    /** Ticks the arrow still quivers after striking (drawn tilting to and fro); none is set yet. */
    public int shake;

    public ClientSettingsWriter(World2 world) {
        super(world);
        this.setSize(0.5F, 0.5F);
    }

    public ClientSettingsWriter(World2 world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    /** Shot from shooter's eyes toward target at speed, spread by up to inaccuracy. */
    public ClientSettingsWriter(World2 world, AbstractAnimatedWidget shooter, AbstractAnimatedWidget target, float speed, float inaccuracy) {
        this(world);
        this.owner = shooter;
        this.setPosition(shooter.posX, shooter.posY + shooter.getEyeHeight() - 0.1D, shooter.posZ);
        double dx = target.posX - this.posX;
        double dy = target.posY + target.height / 3.0D - this.posY;
        double dz = target.posZ - this.posZ;
        // aims a little above the target for the drop on the way
        this.setHeading(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2D, dz, speed, inaccuracy);
    }

    /** Shot by shooter (a drawn bow) from its eyes the way it looks, at speed (spread 1.0, chosen for this build). */
    public ClientSettingsWriter(World2 world, AbstractAnimatedWidget shooter, float speed) {
        this(world);
        this.owner = shooter;
        this.setPosition(shooter.posX, shooter.posY + shooter.getEyeHeight() - 0.1D, shooter.posZ);
        float yaw = shooter.yaw * 0.017453292F;
        float pitch = shooter.pitch * 0.017453292F;
        this.setHeading(-MathUtil.sin(yaw) * MathUtil.cos(pitch), -MathUtil.sin(pitch), MathUtil.cos(yaw) * MathUtil.cos(pitch), speed, 1.0F);
    }

    /** A fully drawn shot: it hurts by up to half its damage + 1 more (chosen for this build). */
    private boolean critical;

    public void setIsCritical(boolean critical) {
        this.critical = critical;
    }

    public boolean getIsCritical() {
        return this.critical;
    }

    /** Sets the motion along (x, y, z) at speed, each axis spread by up to inaccuracy. */
    public void setHeading(double x, double y, double z, float speed, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        this.motionX = (x / length + this.random.nextGaussian() * 0.0075D * inaccuracy) * speed;
        this.motionY = (y / length + this.random.nextGaussian() * 0.0075D * inaccuracy) * speed;
        this.motionZ = (z / length + this.random.nextGaussian() * 0.0075D * inaccuracy) * speed;
    }

    /** Pickup kind: 1 = a player may pick it up (a dispensed arrow), 2 = shot without using an arrow up; no pickup is in the build yet. */
    public int slot;

    /** Sends it along (x, y, z) at speed, spread by inaccuracy (the dispenser launches it so). */
    @Override
    public void playSoundAt(double x, double y, double z, float speed, float inaccuracy) {
        this.setHeading(x, y, z, speed, inaccuracy);
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }

    public double getDamage() {
        return this.damage;
    }

    public void setKnockback(int knockback) {
        this.knockback = knockback;
    }

    /** Sets the arrow burning (the seconds are not counted: it burns until it is gone). */
    public void applyEffect(int seconds) {
        this.setFlag(0, seconds > 0);
    }

    /** Whether it burns. */
    public boolean isActive() {
        return this.isRareRoll();
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public void tick() {
        super.tick();
        if (this.inGround) {
            // falls again once the block it sticks in is gone
            this.inGround = this.world.getBlockState(this.stuckIn).getBlock() != Blocks.AIR;
            if (this.inGround && ++this.ticksInGround >= 1200) {
                this.remove();
            }
            return;
        }
        Vec32 start = new Vec32(this.posX, this.posY, this.posZ);
        Vec32 end = new Vec32(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        Payload blockHit = this.world.checkSegment(start, end, false, true, false);
        if (blockHit != null) {
            end = blockHit.pos;
        }
        ParticleEmitter struck = null;
        double nearest = Double.MAX_VALUE;
        List list = this.world.getEntities(ParticleEmitter.class, this.getBoundingBox().addCoord(this.motionX, this.motionY, this.motionZ).inflate(1.0D, 1.0D, 1.0D));
        for (Object o : list) {
            ParticleEmitter entity = (ParticleEmitter) o;
            // it leaves its shooter's box in its first ticks
            if (entity == this.owner && this.age < 5) {
                continue;
            }
            Payload hit = entity.getBoundingBox().inflate(0.3D, 0.3D, 0.3D).rayTrace(start, end);
            double distance = hit == null ? Double.MAX_VALUE : start.squareDistanceTo(hit.pos);
            if (distance < nearest) {
                nearest = distance;
                struck = entity;
            }
        }
        if (struck != null) {
            double speed = Math.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
            final AbstractAnimatedWidget shooter = this.owner == null ? this : this.owner;
            StyleModifier source = new TaggedSpec("arrow", this, shooter);
            int amount = (int) Math.ceil(speed * this.damage);
            if (this.critical) {
                amount += this.random.nextInt(amount / 2 + 2);
            }
            if (struck.reduceDamage(source, (float) amount)) {
                if (!this.world.isRemote) {
                    struck.setParticleCount(struck.getParticleCount() + 1);
                }
                double flat = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
                if (this.knockback > 0 && flat > 0.0D) {
                    struck.motionX += this.motionX * this.knockback * 0.6D / flat;
                    struck.motionY += 0.1D;
                    struck.motionZ += this.motionZ * this.knockback * 0.6D / flat;
                }
                this.remove();
                return;
            }
            // bounces off what it could not hurt
            this.motionX *= -0.1D;
            this.motionY *= -0.1D;
            this.motionZ *= -0.1D;
            return;
        }
        if (blockHit != null) {
            this.setPosition(blockHit.pos.xCoord, blockHit.pos.yCoord, blockHit.pos.zCoord);
            this.motionX = this.motionY = this.motionZ = 0.0D;
            this.inGround = true;
            this.stuckIn = blockHit.getSettings();
            this.doBlockCollisions();
            return;
        }
        this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        this.motionX *= 0.99D;
        this.motionY = this.motionY * 0.99D - 0.05D;
        this.motionZ *= 0.99D;
        this.doBlockCollisions();
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        this.damage = tag.getDouble("damage");
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        tag.putDouble("damage", this.damage);
    }
}
