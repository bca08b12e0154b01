package unnamed;

import java.util.List;

/**
 * A fishing hook cast from a rod (RandomSpeedTask) by its angler (target): it flies under gravity,
 * hooks the first living entity it meets, sticks in the ground, or floats in water, where now and
 * then a fish bites for a moment. Reeled in (getEntry), a hooked entity is pulled in, a biting
 * fish lands at the angler's feet as a raw fish with a little experience; the rod wears by what
 * it reeled. Speeds, wait times and the catch are chosen for this build.
 */
public class ArmModel2 extends AbstractAnimatedWidget {
    /** The angler holding the line, or null (a client's copy of another's hook may have none). */
    public AbstractHighlightWidget target;
    /** The entity hooked, or null. */
    public AbstractAnimatedWidget hooked;
    private boolean inGround;
    private int ticksInGround;
    /** Ticks until the next bite while floating, and ticks the bite still lasts. */
    private int waitTicks;
    private int biteTicks;

    public ArmModel2(World2 world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    /** The client's copy, held by angler. */
    public ArmModel2(World2 world, double x, double y, double z, AbstractHighlightWidget angler) {
        this(world);
        this.setPosition(x, y, z);
        this.target = angler;
        if (angler != null) {
            angler.controller = this;
        }
    }

    /** Cast by angler from its eyes the way it looks (speed 1.0, spread 1.0). */
    public ArmModel2(World2 world, AbstractHighlightWidget angler) {
        this(world);
        this.target = angler;
        angler.controller = this;
        this.setPosition(angler.posX, angler.posY + angler.getEyeHeight() - 0.1D, angler.posZ);
        float yaw = angler.yaw * 0.017453292F;
        float pitch = angler.pitch * 0.017453292F;
        double x = -MathUtil.sin(yaw) * MathUtil.cos(pitch);
        double y = -MathUtil.sin(pitch);
        double z = MathUtil.cos(yaw) * MathUtil.cos(pitch);
        this.motionX = x + this.random.nextGaussian() * 0.0075D;
        this.motionY = y + this.random.nextGaussian() * 0.0075D;
        this.motionZ = z + this.random.nextGaussian() * 0.0075D;
    }

    private boolean isOverWater() {
        Vec3 pos = new Vec3(MathUtil.floor(this.posX), MathUtil.floor(this.posY), MathUtil.floor(this.posZ));
        return this.world.getBlockState(pos).getBlock().getMaterial() == Material.TINTED;
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.world.isRemote) {
            ItemStack held = this.target == null ? null : this.target.inventory.getCurrentItem();
            // the line snaps when the angler is gone, far (32 blocks), or no longer holds the rod
            if (this.target == null || !this.target.isAlive() || this.target.removed || held == null || !(held.getItem() instanceof RandomSpeedTask) || this.getDistanceSq(this.target.posX, this.target.posY, this.target.posZ) > 1024.0D) {
                this.remove();
                return;
            }
        }
        if (this.hooked != null) {
            if (this.hooked.removed) {
                this.hooked = null;
            } else {
                this.setPosition(this.hooked.posX, this.hooked.posY + this.hooked.height * 0.8D, this.hooked.posZ);
                return;
            }
        }
        if (this.inGround) {
            if (++this.ticksInGround >= 1200) {
                this.remove();
            }
            return;
        }
        if (!this.world.isRemote) {
            List list = this.world.getEntities(ParticleEmitter.class, this.getBoundingBox().addCoord(this.motionX, this.motionY, this.motionZ).inflate(1.0D, 1.0D, 1.0D));
            for (Object o : list) {
                ParticleEmitter entity = (ParticleEmitter) o;
                if (entity != this.target && entity.getBoundingBox().inflate(0.3D, 0.3D, 0.3D).isVecInside(new Vec32(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ))) {
                    this.hooked = entity;
                    return;
                }
            }
        }
        boolean water = this.isOverWater();
        this.move(this.motionX, this.motionY, this.motionZ);
        if (this.onGround && !water) {
            this.inGround = true;
            this.motionX = this.motionY = this.motionZ = 0.0D;
            return;
        }
        if (water) {
            // floats: drawn up toward the surface, slowed
            this.motionX *= 0.9D;
            this.motionY = this.motionY * 0.8D + 0.04D;
            this.motionZ *= 0.9D;
            if (!this.world.isRemote) {
                this.tickBite();
            }
        } else {
            this.motionX *= 0.92D;
            this.motionY = this.motionY * 0.92D - 0.04D;
            this.motionZ *= 0.92D;
        }
    }

    /** Floating: after 100 to 599 ticks a fish bites for 20 to 39 ticks (the hook dips). */
    private void tickBite() {
        if (this.biteTicks > 0) {
            --this.biteTicks;
        } else if (this.waitTicks <= 0) {
            this.waitTicks = 100 + this.random.nextInt(500);
        } else if (--this.waitTicks <= 0) {
            this.biteTicks = 20 + this.random.nextInt(20);
            this.motionY -= 0.2D;
        }
    }

    public boolean isBiting() {
        return this.biteTicks > 0;
    }

    /**
     * Reels the hook in: a hooked entity is pulled toward the angler (rod wear 3), a biting fish is
     * caught (wear 1), a hook in the ground is pulled out (wear 2); otherwise it wears nothing.
     */
    public int getEntry() {
        if (this.world.isRemote) {
            return 0;
        }
        int wear = 0;
        if (this.hooked != null) {
            this.hooked.motionX += (this.target.posX - this.posX) * 0.1D;
            this.hooked.motionY += (this.target.posY - this.posY) * 0.1D;
            this.hooked.motionZ += (this.target.posZ - this.posZ) * 0.1D;
            wear = 3;
        } else if (this.biteTicks > 0) {
            ConfigApplier fish = new ConfigApplier(this.world, this.posX, this.posY, this.posZ, new ItemStack(Items.ITEM_19, 1, 0));
            fish.motionX = (this.target.posX - this.posX) * 0.1D;
            fish.motionY = (this.target.posY - this.posY) * 0.1D + 0.2D;
            fish.motionZ = (this.target.posZ - this.posZ) * 0.1D;
            this.world.spawnEntity(fish);
            this.target.addExperience(1 + this.random.nextInt(6));
            wear = 1;
        } else if (this.inGround) {
            wear = 2;
        }
        this.remove();
        return wear;
    }

    @Override
    public void remove() {
        super.remove();
        if (this.target != null && this.target.controller == this) {
            this.target.controller = null;
        }
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
    }
}
