package unnamed;

/**
 * The base of mobs: AI goals chosen by priority, a target, and a follow range.
 */
public abstract class AbstractGenome extends ParticleEmitter {
    public final TaskScheduler goalSelector;
    public final TaskScheduler targetSelector;
    private ParticleEmitter target;
    private final LookHelper moveControl;
    private final ActivationState jumpControl;
    protected final CacheConfig navigator;
    private final RotationTracker lookControl;

    public AbstractGenome(World2 world) {
        super(world);
        this.goalSelector = new TaskScheduler(new Profiler());
        this.targetSelector = new TaskScheduler(new Profiler());
        this.moveControl = new LookHelper(this);
        this.jumpControl = new ActivationState(this);
        this.navigator = this.createNavigator(world);
        this.lookControl = new RotationTracker(this);
    }

    /** The navigator the mob follows paths with. */
    protected CacheConfig createNavigator(World2 world) {
        return new GroundPathNavigator2(this, world);
    }

    public CacheConfig getNavigator() {
        return this.navigator;
    }

    public RotationTracker getRotationTracker() {
        return this.lookControl;
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttributeMap().register(Attributes.FOLLOW_RANGE);
    }

    public ParticleEmitter getTarget() {
        return this.target;
    }

    public void setTarget(ParticleEmitter target) {
        this.target = target;
    }

    public LookHelper getMoveControl() {
        return this.moveControl;
    }

    public ActivationState getJumpHelper() {
        return this.jumpControl;
    }

    @Override
    protected void updateAi() {
        this.targetSelector.tick();
        this.goalSelector.tick();
        this.navigator.tick();
        this.moveControl.updateLook();
        this.jumpControl.refresh();
        this.lookControl.tick();
    }
}
