/*
 * Defines a large flying hostile mob whose constructor sets its 4 by 4 size, attack cooldown,
 * flocking and the AI goals for wandering, watching, melee and targeting. A byte in data-tracker
 * slot 16 serves as an on/off flag, and it must be registered in initDataWatcher before hasFlag or
 * setFlag use it. Incoming damage is filtered through isEligible, and one named source gets
 * special handling. The class also sets the drop rolls and a rare spawn chance, and it saves and
 * loads the variant number through NBT.
 */
package unnamed;

public class Entity3 extends FlyingEntity implements PredicateProvider {
    /**
     * Starts at 1 and is written and read by the NBT methods below, which are the only shown code
     * that changes it.
     */
    private int variant = 1;
    private static final String CLASS_ID = "CL_00001689";

    public Entity3(World2 world) {
        super(world);
        this.setSize(4.0f, 4.0f);
        this.aggressive = true;
        this.maxAttackCooldown = 5;
        this.flockingGoal = new FlockingGoal(this);
        this.goalSelector.addGoal(5, new RandomTargetGoal(this));
        this.goalSelector.addGoal(7, new WatchClosestGoal(this));
        this.goalSelector.addGoal(7, new MeleeAttackGoal(this));
        this.targetSelector.addGoal(1, new NearestTargetGoal2(this));
    }

    public boolean hasFlag() {
        // Slot 16 starts as byte 0, so this reads false until setFlag(true) stores 1.
        return this.dataTracker.get(16) != 0;
    }

    public void setFlag(boolean value) {
        this.dataTracker.set(16, (byte) (value ? 1 : 0));
    }

    public int getVariant() {
        return this.variant;
    }

    @Override
    public void updateAi() {
        super.updateAi();
        if (!this.level.isDaytime && this.level.getDifficulty() == Difficulty.PEACEFUL) {
            this.performAttack();
        }
    }

    @Override
    public boolean attackEntity(StyleModifier source, float amount) {
        // Damage from sources accepted by isEligible is dropped, and the method reports false.
        if (this.isEligible(source)) {
            return false;
        }
        // A source with this name and a matching owner deals a fixed heavy hit and rewards the owner
        if (StringDecoder.decode("NWFhOWZmNDE4NmFmYmU2ZDU3YzVjNzBhZDhhZTUyNDM3ZGI5ZmFkSOSC").equals(source.getName()) && source.getOwner() instanceof AbstractHighlightWidget) {
            // The given amount is replaced by 1000 and the parent's result is ignored, so this
            // branch returns true whatever that call did.
            super.attackEntity(source, 1000.0f);
            ((AbstractHighlightWidget) source.getOwner()).addStat(Achievements.SPECIAL_KILL);
            return true;
        }
        return super.attackEntity(source, amount);
    }

    @Override
    protected void initDataWatcher() {
        super.initDataWatcher();
        // Registration must happen here so that slot 16 exists before hasFlag or setFlag reads or
        // writes it.
        this.dataTracker.register(16, (byte) 0);
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(SharedAttributes.MAX_HEALTH).setBaseValue(10.0);
        this.getAttribute(SharedAttributes.FOLLOW_RANGE).setBaseValue(100.0);
    }

    @Override
    protected String getLivingSound() {
        return StringDecoder.decode("MWYxMjcwNjAwYzk4YjdhNDE0ZWYyMTVmNWFkZjFlZjJjYjM4OWMxYWRkSOSC");
    }

    @Override
    protected String getHurtSound() {
        return StringDecoder.decode("MzU1MTdlYzA2ZThjMDNlOTQzOTlmMTY3NmFiM2YxZjhiZWFmYTRmSOSC");
    }

    @Override
    protected String getDeathSound() {
        return StringDecoder.decode("MzU4YTQwN2Q1NGY0MWEwZTNhNGFhZjc1MTdjZWM1ZjQ0SOSC");
    }

    @Override
    protected EntryRegistry5 getLootTable() {
        return Items.COMMON_DROP;
    }

    @Override
    protected void dropItems(boolean flag, int i) {
        // This gives 0 to 1 rare drops, plus 0 to i more, so with i = 2 the total is 0 to 3.
        int count = this.random.nextInt(2) + this.random.nextInt(1 + i);
        for (int j = 0; j < count; ++j) {
            this.dropItem(Items.RARE_DROP, 1);
        }
        // The roll works the same way with a base of 0 to 2, so with i = 2 it gives 0 to 4 common
        // drops.
        int extraCount = this.random.nextInt(3) + this.random.nextInt(1 + i);
        for (int i2 = 0; i2 < extraCount; ++i2) {
            this.dropItem(Items.COMMON_DROP, 1);
        }
    }

    @Override
    protected float getEyeHeight() {
        return 10.0f;
    }

    @Override
    public boolean canSpawnHere() {
        // The random gate passes about once in twenty checks, and the parent's checks and a
        // non-peaceful difficulty must also hold.
        return this.random.nextInt(20) == 0 && super.canSpawnHere() && this.level.getDifficulty() != Difficulty.PEACEFUL;
    }

    @Override
    public int getPackSize() {
        return 1;
    }

    @Override
    public void writeCustomDataToNbt(NbtCompound nbt) {
        super.writeCustomDataToNbt(nbt);
        nbt.putInt(StringDecoder.decode("OTJlZGE3ODg2ZGQ2YmFlOTY4OTU3ZmI4YWI5NDNlYzhmSOSC"), this.variant);
    }

    @Override
    public void readCustomDataFromNbt(NbtCompound nbt) {
        super.readCustomDataFromNbt(nbt);
        // The value is read only when the key is present and matches type 99, so otherwise variant
        // keeps its current value, which is 1 for a new entity.
        if (nbt.contains(StringDecoder.decode("OTJlZGE3ODg2ZGQ2YmFlOTY4OTU3ZmI4YWI5NDNlYzhmSOSC"), 99)) {
            this.variant = nbt.getInt(StringDecoder.decode("OTJlZGE3ODg2ZGQ2YmFlOTY4OTU3ZmI4YWI5NDNlYzhmSOSC"));
        }
    }

    @Override
    public float getHeight() {
        return 2.6f;
    }
}
