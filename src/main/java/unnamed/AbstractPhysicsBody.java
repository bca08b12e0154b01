package unnamed;

public abstract class AbstractPhysicsBody
        extends AbstractAnimatedWidget
        implements SoundPlayer {
    private int lastSyncTick = -1;
    private int lastUpdateTick = -1;
    private int lastSeenTick = -1;
    private Box shape;
    protected boolean hasSynced;
    public int index;
    private ParticleEmitter emitter;
    private String label;
    private int rotationSeed;
    private int stateCounter;
    private static final String CLASS_ID = "CL_00001723";

    public AbstractPhysicsBody(World2 world) {
        super(world);
        this.setSize(0.25f, 0.25f);
    }

    @Override
    protected void onReset() {
    }

    // d0 is a squared distance; the range is the shape's width scaled by 4 * 64
    @Override
    public boolean isWithinRadius(double d0) {
        double d1 = this.getShape().getWidth() * 4.0 * 64.0;
        // Comparing squares avoids a square root; a 0.25 width gives range 64, so d0 must be below
        // 4096.
        return d0 < d1 * d1;
    }
}
