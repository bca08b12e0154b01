/*
 * WanderingMob is a small hostile mob that sets its size, goals and base attributes when built,
 * and removes itself after it has aged for long enough on the server. Each server tick adds one to
 * its age counter unless despawning is prevented. At 2400 the mob is removed. On the client each
 * tick spawns teleport particles around it instead. The age and an aggression flag are saved to
 * NBT and read back under the same keys. Spawning needs the parent's check to pass and no player
 * within 5.0.
 */
package unnamed;

public class WanderingMob extends BoatEntity {
    /**
     * Ticks lived on the server while despawning is not prevented; it is saved to NBT and compared
     * with 2400 in tick.
     */
    private int ticks = 0;
    /**
     * The flag is changed only through setAggressive and NBT; no behaviour in this class reads it.
     */
    private boolean aggressive = false;
    private static final String ID = "CL_00002219";

    public WanderingMob(World2 world) {
        super(world);
        this.spawnWeight = 3;
        this.setSize(0.4f, 0.3f);
        // Movement goals are added at priorities 1, 2, 3, 7 and 8, and target goals at 1 and 2;
        // three of them take AbstractHighlightWidget.class.
        this.goalSelector.addGoal(1, new ChanceTask(this));
        this.goalSelector.addGoal(2, new WanderGoal4(this, AbstractHighlightWidget.class, 1.0, false));
        this.goalSelector.addGoal(3, new WanderAI(this, 1.0));
        this.goalSelector.addGoal(7, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0f));
        this.goalSelector.addGoal(8, new CirclePlacement(this));
        this.targetSelector.addGoal(1, new AbstractCacheNode(this, true));
        this.targetSelector.addGoal(2, new WanderGoal7(this, AbstractHighlightWidget.class, true));
    }

    @Override
    public float getEyeHeight() {
        return 0.1f;
    }

    @Override
    protected void initAttributes() {
        // Super runs first so that the base values set below replace its defaults instead of being
        // overwritten by them.
        super.initAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(8.0);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25);
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(2.0);
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    protected String getAmbientSound() {
        return StringDecoder.decode("MGNjNjlmZTIzNmI5ZDY4ZDFkOTFjZDZkMzMyMzlkYzAzSOSC");
    }

    @Override
    protected String getHurtSound() {
        return StringDecoder.decode("Y2U0MDFmMGQ0MDM1NTE0NDdkNzIyNWMyYzkwMmVmZjg2OGNjNzQzZDRjSOSC");
    }

    @Override
    protected String getDeathSound() {
        return StringDecoder.decode("M2ZkN2U4ZWU0Njg5Y2FjNDcyMWQ3YTJkNzhiOTk4OTU1NzA4SOSC");
    }

    @Override
    protected void playStepSound(Vec3 pos, Box state) {
        // The step sound plays quietly, at volume 0.15 and pitch 1.0.
        this.playSound(StringDecoder.decode("YzUzMTM5YWI2ZTFjMzJjMjY1NmQ5ZDRiYjU0M2NjMzQ3NGFlSOSC"), 0.15f, 1.0f);
    }

    @Override
    protected EntryRegistry5 getRegistryEntry() {
        return null;
    }

    @Override
    protected void readAdditional(NbtCompound nbt) {
        super.readAdditional(nbt);
        this.ticks = nbt.getInt(StringDecoder.decode("MWJlODlhOTJiNTA0ZWQ2YzQyMTQxNWFmMmQ5ODNiNWFlMTNjSOSC"));
        this.aggressive = nbt.getBoolean(StringDecoder.decode("MzllZjU2MTUyODljYzgwZDgzZmZjMTIzMzliMDI4NjU2SOSC"));
    }

    @Override
    protected void writeAdditional(NbtCompound nbt) {
        super.writeAdditional(nbt);
        // These keys must match readAdditional so the age and aggression survive a save and
        // reload.
        nbt.putInt(StringDecoder.decode("MWJlODlhOTJiNTA0ZWQ2YzQyMTQxNWFmMmQ5ODNiNWFlMTNjSOSC"), this.ticks);
        nbt.putBoolean(StringDecoder.decode("MzllZjU2MTUyODljYzgwZDgzZmZjMTIzMzliMDI4NjU2SOSC"), this.aggressive);
    }

    @Override
    public void onUpdate() {
        // Copying yaw before super.onUpdate keeps the body turned the same way as the head.
        this.bodyYaw = this.yaw;
        super.onUpdate();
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
            // Each client tick spawns exactly two particles. Each lands within half the width of
            // posX and posZ and between posY and posY plus the height, with x and z speeds in [-1,
            // 1) and a y speed in (-1, 0].
            int i = 0;
            while (i < 2) {
                this.world.addParticle(ParticleType.TELEPORT, this.posX + (this.random.nextDouble() - 0.5) * this.width, this.posY + this.random.nextDouble() * this.height, this.posZ + (this.random.nextDouble() - 0.5) * this.width, (this.random.nextDouble() - 0.5) * 2.0, -this.random.nextDouble(), (this.random.nextDouble() - 0.5) * 2.0, new int[0]);
                ++i;
            }
        } else {
            // While despawning is prevented the age stays frozen but is not reset, so counting
            // resumes from the same value later.
            if (!this.isDespawnPrevented()) {
                ++this.ticks;
            }
            if (this.ticks >= 2400) {
                // The count is never reset here, so once it reaches 2400 remove runs again on
                // every later server tick.
                this.remove();
            }
        }
    }

    @Override
    protected boolean isValidLightLevel() {
        return true;
    }

    @Override
    public boolean canStart() {
        // The parent's spawn check must pass first; only then does the nearby player check decide
        // the result.
        if (super.canStart()) {
            // Spawning allowed by super stands only while no player is within 5.0;
            // with anything in range it returns false.
            return this.world.getNearestPlayer(this, 5.0) == null;
        }
        return false;
    }
}
