package unnamed;

/**
 * A lightning bolt: a short-lived entity of the weather, sent to clients as a global entity
 * (ChunkData2). It is gone after a few ticks.
 */
public class MovingEntity2 extends AbstractAnimatedWidget {
    /** Ticks left before the bolt is gone (chosen for this build). */
    private int lifeTicks = 2;
    /** Seeds the bolt's drawn path, so every frame draws the same zigzag. */
    public long seed = this.random.nextLong();

    public MovingEntity2(World2 world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public void tick() {
        super.tick();
        if (--this.lifeTicks < 0) {
            this.remove();
        }
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
    }
}
