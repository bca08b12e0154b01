package unnamed;

/**
 * The base of hostile mobs: they hit for their attack damage, seek the dark (their path cost
 * grows with light) and spawn only where it is dark enough.
 */
public abstract class BoatEntity extends AbstractSteeringTask implements ResourceLocator {

    /** Keeps away from a creeper that is swelling (4 blocks around, speeds 1.0 / 1.2, chosen for this build). */
    protected final AbstractSlot2 idleGoal = new ChaseTask(this, new NonEmptyPredicate(this), 4.0F, 1.0D, 1.2D);
    /** The same goal, under the name the witch adds it by. */
    protected final AbstractSlot2 baseGoal = this.idleGoal;

    public BoatEntity(World2 world) {
        super(world);
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttributeMap().register(Attributes.ATTACK_DAMAGE);
        this.registerAttributes();
    }

    /** The per-tick living update of a hostile mob (as ScrollBarBase's for animals): none for a plain one. */
    public void applyDamping() {
    }

    @Override
    public void tick() {
        super.tick();
        this.applyDamping();
    }

    /** The mob's own attribute values (the enderman's name for initAttributes); none for a plain one. */
    protected void registerAttributes() {
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.initDefaults();
        this.registerData();
    }

    /** The mob's own watched values (the enderman's name for entityInit); none for a plain one. */
    protected void initDefaults() {
    }

    /** Light at pos as 0 (dark) to 1 (full light); a plain linear scale, chosen for this build. */
    public float getBrightness(Vec3 pos) {
        return this.world.getLightLevel(pos, 0) / 15.0F;
    }

    /** The mob's own watched values (the blaze's name); none for a plain one. */
    protected void registerData() {
    }

    /** Whether the place is dark enough to spawn (the blaze's name; it spawns in any light). */
    protected boolean checkPaddleState() {
        return this.isValidLightLevel();
    }

    /** How much the mob wants to walk to pos: darker places are better. */
    public float getOffset(Vec3 pos) {
        return 0.5F - this.getBrightness(pos);
    }

    @Override
    public float getCost(Vec3 pos) {
        return this.getOffset(pos);
    }

    /** Dark enough to spawn: the light level at the feet is at most a random 0..7 (chosen for this build). */
    protected boolean isValidLightLevel() {
        Vec3 pos = new Vec3(MathUtil.floor(this.posX), MathUtil.floor(this.getBoundingBox().minY), MathUtil.floor(this.posZ));
        return this.world.getLightLevel(pos, 0) <= this.random.nextInt(8);
    }

    @Override
    public boolean canStart() {
        return this.checkPaddleState() && super.canStart();
    }
}
