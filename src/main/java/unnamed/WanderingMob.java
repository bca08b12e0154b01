package unnamed;

public class WanderingMob extends BoatEntity {
    private int ticks = 0;
    private boolean aggressive = false;
    private static final String ID = "CL_00002219";

    public WanderingMob(World2 world) {
        super(world);
        this.spawnWeight = 3;
        this.setSize(0.4f, 0.3f);
        this.goalSelector.addGoal(1, new ChanceTask(this));
        this.goalSelector.addGoal(2, new WanderGoal4(this, AbstractHighlightWidget.class, 1.0, false));
        this.goalSelector.addGoal(3, new WanderAI(this, 1.0));
        this.goalSelector.addGoal(7, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0f));
        this.goalSelector.addGoal(8, new CirclePlacement(this));
        this.targetSelector.addGoal(1, new AbstractCacheNode(this, true));
        this.targetSelector.addGoal(2, new WanderGoal7(this, AbstractHighlightWidget.class, true));
    }

    @Override
    public float getSpeedFactor() {
        return 0.1f;
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.attribute(Attributes.MAX_HEALTH).base(8.0);
        this.attribute(Attributes.MOVEMENT_SPEED).base(0.25);
        this.attribute(Attributes.ATTACK_DAMAGE).base(2.0);
    }

    @Override
    protected boolean isPersistent() {
        return false;
    }

    @Override
    protected String getLootTable() {
        return StringDecoder.decode("MGNjNjlmZTIzNmI5ZDY4ZDFkOTFjZDZkMzMyMzlkYzAzSOSC");
    }

    @Override
    protected String getAmbientSound() {
        return StringDecoder.decode("Y2U0MDFmMGQ0MDM1NTE0NDdkNzIyNWMyYzkwMmVmZjg2OGNjNzQzZDRjSOSC");
    }

    @Override
    protected String getHurtSound() {
        return StringDecoder.decode("M2ZkN2U4ZWU0Njg5Y2FjNDcyMWQ3YTJkNzhiOTk4OTU1NzA4SOSC");
    }

    @Override
    protected void playStepSound(Vec3 pos, Box state) {
        this.playSound(StringDecoder.decode("YzUzMTM5YWI2ZTFjMzJjMjY1NmQ5ZDRiYjU0M2NjMzQ3NGFlSOSC"), 0.15f, 1.0f);
    }

    @Override
    protected EntryRegistry5 getRegistryEntry() {
        return null;
    }

    @Override
    public void readCustomData(NbtCompound nbt) {
        super.readCustomData(nbt);
        this.ticks = nbt.getInt(StringDecoder.decode("MWJlODlhOTJiNTA0ZWQ2YzQyMTQxNWFmMmQ5ODNiNWFlMTNjSOSC"));
        this.aggressive = nbt.getBoolean(StringDecoder.decode("MzllZjU2MTUyODljYzgwZDgzZmZjMTIzMzliMDI4NjU2SOSC"));
    }

    @Override
    public void writeCustomData(NbtCompound nbt) {
        super.writeCustomData(nbt);
        // These keys must match readCustomData so the age and aggression survive a save and
        // reload.
        nbt.putInt(StringDecoder.decode("MWJlODlhOTJiNTA0ZWQ2YzQyMTQxNWFmMmQ5ODNiNWFlMTNjSOSC"), this.ticks);
        nbt.putBoolean(StringDecoder.decode("MzllZjU2MTUyODljYzgwZDgzZmZjMTIzMzliMDI4NjU2SOSC"), this.aggressive);
    }

    @Override
    public void updateTicks() {
        // Copying yaw before super.updateTicks keeps the body turned the same way as the head.
        this.bodyYaw = this.yaw;
        super.updateTicks();
    }

    @Override
    public Bounds3 getBounds() {
        return Bounds3.ARTHROPOD;
    }

    public boolean isAggressive() {
        return this.aggressive;
    }

    public void setAggressive(boolean value) {
        this.aggressive = value;
    }

    @Override
    public void tick() {
        super.tick();
        // client side spawns particles; server side ages the mob and removes it after 2400 ticks
        if (this.world.isClient) {
            int i = 0;
            while (i < 2) {
                // Each particle starts within ±width/2 horizontally (±0.2 at width 0.4) and
                // between 0 and height vertically, with x and z velocity in [-1, 1) and a downward
                // y velocity in (-1, 0].
                this.world.addParticle(Sounds.PARTICLE, this.x + (this.random.nextDouble() - 0.5) * this.width, this.y + this.random.nextDouble() * this.height, this.z + (this.random.nextDouble() - 0.5) * this.width, (this.random.nextDouble() - 0.5) * 2.0, -this.random.nextDouble(), (this.random.nextDouble() - 0.5) * 2.0, new int[0]);
                ++i;
            }
        } else {
            // While despawn is prevented the count pauses but keeps its value, so a saved count of
            // 2400 or more still triggers.
            if (!this.isDespawnPrevented()) {
                ++this.ticks;
            }
            if (this.ticks >= 2400) {
                // The count is never reset here, so once it reaches 2400 updateFlag runs again on
                // every later server tick.
                this.updateFlag();
            }
        }
    }

    @Override
    protected boolean checkPaddleState() {
        return true;
    }

    @Override
    public boolean isInvulnerable() {
        if (super.isInvulnerable()) {
            // Invulnerability from super applies only while findNearby finds nothing within 5.0;
            // with anything in range it returns false.
            return this.world.findNearby(this, 5.0) == null;
        }
        return false;
    }
}
