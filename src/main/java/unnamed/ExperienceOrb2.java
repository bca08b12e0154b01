package unnamed;

/**
 * An experience orb: a small entity holding an amount of experience, sent to clients with its
 * position and amount (EntityPositionPacket2).
 */
public class ExperienceOrb2 extends AbstractAnimatedWidget {
    /** The experience the orb holds. */
    private int value;

    public ExperienceOrb2(World2 world) {
        super(world);
        this.width = 0.5F;
        this.height = 0.5F;
    }

    public ExperienceOrb2(World2 world, double x, double y, double z, int value) {
        this(world);
        this.setPosition(x, y, z);
        this.value = value;
        this.yaw = (float) (Math.random() * 360.0D);
        this.motionX = (Math.random() * 0.2D - 0.1D) * 2.0D;
        this.motionY = Math.random() * 0.2D * 2.0D;
        this.motionZ = (Math.random() * 0.2D - 0.1D) * 2.0D;
    }

    /** Ticks before a player can take the orb, and ticks the orb lasts; chosen for this build. */
    public int pickupDelay = 10;
    private static final int LIFETIME = 6000;

    /**
     * The orb falls, slows, and is drawn to the nearest player within 8 blocks (more strongly the
     * nearer he is); touching him once its delay is over, it gives him its experience and goes.
     * Numbers (pull, gravity, friction, range) chosen for this build.
     */
    @Override
    public void tick() {
        super.tick();
        if (this.pickupDelay > 0) {
            --this.pickupDelay;
        }
        this.motionY -= 0.03D;
        AbstractHighlightWidget player = this.world.getNearestPlayer(this, 8.0D);
        if (player != null) {
            double dx = (player.posX - this.posX) / 8.0D;
            double dy = (player.posY + (double) player.getEyeHeight() / 2.0D - this.posY) / 8.0D;
            double dz = (player.posZ - this.posZ) / 8.0D;
            double closeness = 1.0D - Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (closeness > 0.0D) {
                double pull = closeness * closeness * 0.1D;
                double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
                if (length > 0.0D) {
                    this.motionX += dx / length * pull;
                    this.motionY += dy / length * pull;
                    this.motionZ += dz / length * pull;
                }
            }
        }
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9D;
        this.motionY *= 0.98D;
        this.motionZ *= 0.9D;
        if (this.onGround) {
            this.motionY *= -0.5D;
        }
        if (!this.world.isRemote && player != null && this.pickupDelay == 0 && player.getBoundingBox().intersects(this.getBoundingBox())) {
            player.addExperience(this.value);
            this.remove();
        } else if (this.age >= LIFETIME) {
            this.remove();
        }
    }

    /** The same as getValue, under the name the thrown experience bottle uses. */
    public static int getSplitValue(int amount) {
        return getValue(amount);
    }

    /** Spawns orbs worth amount in all at the point, split by getSplitValue. */
    public static void spawnOrbs(World2 world, double x, double y, double z, int amount) {
        while (amount > 0) {
            int split = getSplitValue(amount);
            amount -= split;
            world.spawnEntity(new ExperienceOrb2(world, x, y, z, split));
        }
    }

    @Override
    protected void entityInit() {
    }

    /**
     * How much of an amount of experience one orb takes: all of it, up to a cap (chosen for this
     * build), so an amount spawns as few orbs.
     */
    public static int getValue(int amount) {
        return Math.min(amount, 10);
    }

    /**
     * The cell of the orb sheet (0 to 10) it is drawn with: one cell bigger each time the value
     * doubles (chosen for this build).
     */
    public int getTextureIndex() {
        return Math.min(10, 31 - Integer.numberOfLeadingZeros(Math.max(1, this.value)));
    }

    /** The experience held, as the spawn packet carries it. */
    public int getFlags() {
        return this.value;
    }

    // the key "Value" is chosen for this build
    @Override
    protected void readAdditional(NbtCompound tag) {
        this.value = tag.getShort("Value");
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        tag.setShort("Value", (short) this.value);
    }
}
