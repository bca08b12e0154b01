package unnamed;

public class FelineEntity extends AbstractEntity {

    private AvoidEntityGoal avoidGoal;

    private int tickCounter = 0;
    private int attackCooldown = 0;
    private boolean sitting = false;
    private boolean fleeing = false;
    private int idleTicks = 0;
    private AudioChannel audioChannel = AudioChannel.DEFAULT;
    private int breedCooldown = 0;
    private AbstractHighlightWidget highlight = null;
    private static final String CLASS_ID = "CL_00002242";

    public FelineEntity(World2 world) {
        super(world);
        this.setSize(0.6f, 0.7f);

        this.wrappedTarget = new WrappedTarget(this, this);
        this.animation = new ResettingAnimation(this);
        ((GroundNavigator) this.createBoundingBox()).setEnvironmentVisible(true);
        this.movement.setSpeed(2.5f);

        this.goals.addGoal(1, new ChanceTask(this));
        this.goals.addGoal(1, new ModelAnimation(this, 1.33));

        this.goals.addGoal(2, new TimedAttackTask(this, 1.0, AttackTiming.DEFAULT_DELAY, false));

        this.goals.addGoal(3, new WanderGoal(this, 0.8));

        this.goals.addGoal(5, new AvoidTargetGoal(this));
        this.goals.addGoal(5, new WanderAI(this, 0.6));

        this.goals.addGoal(11, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 10.0f));

        this.avoidGoal = new AvoidEntityGoal(this, new TypeFilterPredicate(this), 16.0f, 1.33, 1.33);
        // The same instance is kept in avoidGoal as well as registered here.
        this.goals.addGoal(4, this.avoidGoal);

        this.setSpeed(0.0);
    }

    @Override
    protected float getStepHeight() {
        // Step height is 0.5 only while the animation is active and its progress exceeds groundY +
        // 0.5; with groundY at 64, progress must pass 64.5. Otherwise the audio channel's volume
        // is returned, so changing audioChannel changes step height.
        return this.animation.isActive() && this.animation.getProgress() > this.groundY + 0.5 ? 0.5f : this.audioChannel.getVolume();
    }

}
