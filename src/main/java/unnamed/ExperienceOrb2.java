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
    }

    @Override
    protected void entityInit() {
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
