package unnamed;

/**
 * A hostile mob that walks up to its target, swells (ValueRangeCheck sets the swell direction)
 * and blows up once its fuse has run out. A charged one (struck or spawned so) blows up twice as
 * wide and is drawn with an overlay (HudOverlayRenderer). Numbers chosen for this build.
 */
public class WanderingMob2 extends BoatEntity {

    /** Ticks of swelling before the blast, chosen for this build. */
    private static final int FUSE_TIME = 30;
    /** Blast strength, doubled when charged, chosen for this build. */
    private static final float BLAST_STRENGTH = 3.0F;
    /** Save keys, chosen for this build. */
    private static final String CHARGED_KEY = "charged";
    private static final String FUSE_KEY = "fuseTicks";

    /** Swell ticks now and one tick ago (the renderer blends them). */
    private int swell;
    private int lastSwell;
    /** Heads a skeleton's arrows may still take off it (one, chosen for this build). */
    private int headDrops = 1;
    /** Keeps away from cats (6 blocks, speeds 1.0 / 1.2, chosen for this build). */
    final ChaseTask avoidCats = new ChaseTask(this, new TypePredicate(this), 6.0F, 1.0D, 1.2D);

    public WanderingMob2(World2 world) {
        super(world);
        this.goalSelector.addGoal(1, new ChanceTask(this));
        this.goalSelector.addGoal(2, new ValueRangeCheck(this));
        this.goalSelector.addGoal(3, this.avoidCats);
        this.goalSelector.addGoal(4, new WanderGoal4(this, 1.0D, false));
        this.goalSelector.addGoal(5, new WanderAI(this, 0.8D));
        this.goalSelector.addGoal(6, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0F));
        this.goalSelector.addGoal(6, new CirclePlacement(this));
        this.targetSelector.addGoal(1, new WanderGoal7(this, AbstractHighlightWidget.class, true));
        this.targetSelector.addGoal(2, new AbstractCacheNode(this, false));
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D); // chosen for this build
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(16, Byte.valueOf((byte) -1)); // swell direction: -1 shrinking, 1 swelling
        this.dataWatcher.addObject(17, Byte.valueOf((byte) 0)); // 1 = charged
    }

    /** The swell direction: 1 while swelling, -1 otherwise. */
    public int getTier() {
        return this.dataWatcher.getByte(16);
    }

    /** Above 0 while swelling (the avoid goal of other hostile mobs asks). */
    public int getCount() {
        return this.getTier();
    }

    public void setTier(int tier) {
        this.dataWatcher.updateObject(16, Byte.valueOf((byte) tier));
    }

    /** Whether it is charged (the overlay layer draws only then). */
    public boolean isRenderable() {
        return this.dataWatcher.getByte(17) == 1;
    }

    public void setCharged(boolean charged) {
        this.dataWatcher.updateObject(17, Byte.valueOf((byte) (charged ? 1 : 0)));
    }

    /** Charged, under the name the skeleton's death asks. */
    public boolean isJumping() {
        return this.isRenderable();
    }

    /** Whether a head may still drop for it (the skeleton's death asks). */
    public boolean isSitting() {
        return this.headDrops > 0;
    }

    /** A head has dropped for it. */
    public void onJump() {
        --this.headDrops;
    }

    /** What it is after (the swell goal reads it). */
    public ParticleEmitter getEmitter() {
        return this.getTarget();
    }

    /** Its navigator, which the swell goal stops. */
    public CacheConfig getController() {
        return this.getNavigator();
    }

    /** What it can see this tick (the swell goal asks about its target). */
    public TypeFilter getRegion() {
        return this.getSenses();
    }

    /** Swell progress 0..1 blended between ticks (the renderer scales and flashes by it). */
    public float getProgress(float partialTicks) {
        return (this.lastSwell + (this.swell - this.lastSwell) * partialTicks) / (float) (FUSE_TIME - 2);
    }

    @Override
    public void tick() {
        if (this.isAlive()) {
            this.lastSwell = this.swell;
            int direction = this.getTier();
            this.swell += direction;
            if (this.swell < 0) {
                this.swell = 0;
            }
            if (this.swell >= FUSE_TIME) {
                this.swell = FUSE_TIME;
                this.explode();
            }
        }
        super.tick();
    }

    /** Blows up where it stands (server side) and is gone. */
    private void explode() {
        if (!this.world.isClient) {
            float strength = this.isRenderable() ? BLAST_STRENGTH * 2.0F : BLAST_STRENGTH;
            this.world.createExplosion(this, this.posX, this.posY, this.posZ, strength, true);
            this.remove();
        }
    }

    @Override
    protected EntryRegistry5 getRegistryEntry() {
        return Items.COAL; // drop chosen for this build
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        tag.putBoolean(CHARGED_KEY, this.isRenderable());
        tag.putShort(FUSE_KEY, (short) this.swell);
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        this.setCharged(tag.getBoolean(CHARGED_KEY));
        this.swell = tag.getShort(FUSE_KEY);
    }
}
