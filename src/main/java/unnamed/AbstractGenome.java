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

    public AbstractGenome(World2 world) {
        super(world);
        this.goalSelector = new TaskScheduler(new Profiler());
        this.targetSelector = new TaskScheduler(new Profiler());
        this.moveControl = new LookHelper(this);
        this.jumpControl = new ActivationState(this);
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
        this.moveControl.updateLook();
        this.jumpControl.refresh();
    }
}
