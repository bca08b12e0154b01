package unnamed;

/**
 * The hostile mob base under the name the zombie EntityAiBase extends (= BoatEntity), with the
 * hooks under the names the zombie overrides them by.
 */
public abstract class BoataDeceDaoEntity extends BoatEntity {
    /** The world under the two names the zombie reads it by. */
    public World2 level;
    public World2 field;

    public BoataDeceDaoEntity(World2 world) {
        super(world);
        this.level = world;
        this.field = world;
    }

    /** The navigator under the zombie's name. */
    public CacheConfig getRayTracer() {
        return this.getNavigator();
    }

    /** getAttribute / the attribute map under the zombie's names. */
    public EntryRegistry2 getAttributeType(Transformable attribute) {
        return this.getAttribute(attribute);
    }

    public KeyedRegistry getAttributes() {
        return this.getAttributeMap();
    }

    /** The watched data under the names the zombie reads and writes its slots by. */
    public DataWatcher getController() {
        return this.dataWatcher;
    }

    public DataWatcher getChannel() {
        return this.dataWatcher;
    }

    /** initAttributes under the zombie's name: it sets its attribute bases here. */
    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.registerGoals();
    }

    protected void registerGoals() {
    }

    /** entityInit under the zombie's name: it defines its watched slots here. */
    @Override
    protected void entityInit() {
        super.entityInit();
        this.defineSynchedData();
    }

    protected void defineSynchedData() {
    }

    /** The watched data the zombie defines its slots on (= dataWatcher). */
    public DataWatcher getEntityData() {
        return this.dataWatcher;
    }

    /** canReduce (taking damage) under the zombie's name. */
    @Override
    public boolean canReduce(StyleModifier source, float amount) {
        return this.hurt(source, amount);
    }

    public boolean hurt(StyleModifier source, float amount) {
        return super.canReduce(source, amount);
    }

    /** Hurt and death sounds under the zombie's names. */
    @Override
    protected String getHurtSound() {
        return this.getNameKey();
    }

    protected String getNameKey() {
        return super.getHurtSound();
    }

    @Override
    protected String getDeathSound() {
        return this.getIdKey();
    }

    protected String getIdKey() {
        return super.getDeathSound();
    }

    /** playStepSound under the zombie's name. */
    @Override
    protected void playStepSound(Vec3 pos, Box block) {
        this.applyModifier(pos, block);
    }

    protected void applyModifier(Vec3 pos, Box block) {
        super.playStepSound(pos, block);
    }

    /** Saved data under the zombie's names. */
    @Override
    protected void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        this.writeTag(tag);
    }

    public void writeTag(NbtCompound tag) {
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        this.readState(tag);
    }

    public void readState(NbtCompound tag) {
    }

    /** getBrightness under the name the zombie's daylight check uses. */
    public float computeChance(float partialTicks) {
        return this.getBrightness(partialTicks);
    }

    /** Equipment by slot (0 held, 1-4 armour; = getStack) under the zombie's name. */
    public ItemStack findStack(int slot) {
        return this.getStack(slot);
    }

    /** Sets it burning for the given seconds (= applyEffect) under the zombie's name. */
    public void delayTicks(int seconds) {
        this.applyEffect(seconds);
    }

    /** Status effects under the zombie's names: add one, take one off by id, whether one is on. */
    public void scheduleSpawn(StackCount effect) {
        this.addEffect(effect);
    }

    public void setFlag(int effectId) {
        this.removeEffect(effectId);
    }

    public boolean isAllowed(ColorStyle effect) {
        return this.hasEffect(effect.id);
    }

    /** The experience a player gets for the kill (= getSpawnCount) under the zombie's name. */
    @Override
    protected int getSpawnCount(AbstractHighlightWidget player) {
        return this.getPriority(player);
    }

    protected int getPriority(AbstractHighlightWidget player) {
        return super.getSpawnCount(player);
    }

    /** setSize under the zombie's name (it keeps its full size and scales it for a child). */
    @Override
    protected void setSize(float width, float height) {
        this.updateRates(width, height);
    }

    protected void updateRates(float width, float height) {
        super.setSize(width, height);
    }

    /** playSound under the zombie's name (its step sound). */
    public void applySpread(String sound, float volume, float pitch) {
        this.playSound(sound, volume, pitch);
    }

    /** The rare extra drop (= dropExtraLoot) and dropping an item (= dropItem) under the zombie's names. */
    @Override
    protected void dropExtraLoot() {
        this.applyRandomEffect();
    }

    protected void applyRandomEffect() {
        super.dropExtraLoot();
    }

    public ConfigApplier applyEffectTo(EntryRegistry5 item, int count) {
        return this.dropItem(item, count);
    }

    /** Arming for the place's level (= applyRandomSpread(level)) and enchanting what it has
     * (= applyCollision) under the zombie's names. */
    @Override
    protected void applyRandomSpread(TimeLevel level) {
        this.updateLevel(level);
    }

    protected void updateLevel(TimeLevel level) {
        super.applyRandomSpread(level);
    }

    public void rollChance(TimeLevel level) {
        this.applyRandomSpread(level);
    }

    public void applyLevelEffects(TimeLevel level) {
        this.applyCollision(level);
    }

    /** How far it sits above where its mount places it (= getMountedHeightOffset) under the zombie's name. */
    @Override
    public double getMountedHeightOffset() {
        return this.getYOffset();
    }

    public double getYOffset() {
        return super.getMountedHeightOffset();
    }

    /** A player using it (= trySpawn) under the zombie's name. */
    @Override
    public boolean trySpawn(AbstractHighlightWidget player) {
        return this.tryConsume(player);
    }

    public boolean tryConsume(AbstractHighlightWidget player) {
        return super.trySpawn(player);
    }

    /** The watched data under the name the zombie reads its cure flag by. */
    public DataWatcher getState() {
        return this.dataWatcher;
    }

    /** Whether it may go away far from players (= canDespawn) under the zombie's name. */
    @Override
    protected boolean canDespawn() {
        return this.shouldSkip();
    }

    protected boolean shouldSkip() {
        return super.canDespawn();
    }

    /** getBoundingBox under the zombie's name. */
    public BoundingBox getBox() {
        return this.getBoundingBox();
    }
}
