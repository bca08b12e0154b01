package unnamed;

/**
 * A world variant that always reports full light, spawns a random number of extra entries
 * and scales its movement values with the base count.
 */
public class WanderingMob4 extends World {

    /**
     * Class identifier string.
     */
    private static final String REGISTRY_NAME = "CL_00001691";

    /**
     * Creates a new world bound to the given universe and marks it as initialized.
     * @param universe The universe this world belongs to
     */
    public WanderingMob4(World2 universe) {
        super(universe);
        // Set after the super constructor runs, so it is already true once construction returns.
        this.initialized = true;
    }

    /**
     * Registers the default registry entry and sets its scale.
     */
    @Override
    protected void initialize() {
        super.initialize();
        // This value is 0.2f widened to double, so it matches a float scale of 0.2 exactly.
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.20000000298023224);
    }

    /**
     * Determines whether this world can tick
     * @return True unless the world's status is active
     */
    @Override
    public boolean canTick() {
        return this.world.getDifficulty() != Difficulty.PEACEFUL;
    }

    /**
     * Determines whether this world can spawn new entries
     * @return True if the spawn list can be placed, its layout is empty and it is not blocked
     */
    @Override
    public boolean isSpawned() {
        // The checks short-circuit, so layout is only computed once the spawn list can be placed.
        return this.world.canPlace(this.getSpawnList(), this) && this.world.layout(this, this.getSpawnList()).isEmpty() && !this.world.isBlocked(this.getSpawnList());
    }

    /**
     * Retrieves the maximum count for this world
     * @return Triple the base count
     */
    @Override
    public int getMaxCount() {
        // A base count of 4 gives a maximum of 12.
        return this.getBaseCount() * 3;
    }

    /**
     * Retrieves this world's packed light
     * @param tickDelta Unused
     * @return Always the maximum packed light value
     */
    @Override
    public int getPackedLight(float tickDelta) {
        return 15728880;
    }

    /**
     * Determines the scale of this world
     * @param tickDelta Unused
     * @return Always 1.0
     */
    @Override
    public float getScale(float tickDelta) {
        return 1f;
    }

    /**
     * Determines the particle type for this world
     * @return The default particle type
     */
    @Override
    protected ParticleType getType() {
        return ParticleType.DEFAULT;
    }

    /**
     * Creates a new world of this type bound to the same universe
     * @return The new world
     */
    @Override
    protected World createInstance() {
        return new WanderingMob4(this.world);
    }

    /**
     * Determines the entry spawned by this world
     * @return The mob entry
     */
    @Override
    protected EntryRegistry5 getEntry() {
        return Entries.MOB;
    }

    /**
     * Spawns a random number of entries if an entry is present and the base count is above one
     * @param concurrent Unused
     * @param time Extra bound added to the random amount when positive
     */
    @Override
    protected void spawnEntry(boolean concurrent, int time) {
        // Retrieves the entry to spawn
        EntryRegistry5 entry = this.getEntry();

        // Verifies an entry is present and the base count is above one
        if (entry != null && this.getBaseCount() > 1) {
            // Picks the amount of entries to spawn; may be negative, in which case nothing spawns
            int amount = this.random.nextInt(4) - 2;

            // A positive time allows for more entries
            if (time > 0) {
                // The amount starts between -2 and 1, and a positive time adds 0 to time more.
                // With time 3 it falls between -2 and 4, so some calls spawn nothing.
                amount += this.random.nextInt(time + 1);
            }

            // Spawns the picked amount of entries one at a time
            for (int i = 0; i < amount; i++) {
                // Runs no times when amount is zero or negative, and each pass spawns a single
                // entry.
                this.spawnEntry(entry, 1);
            }
        }
    }

    /**
     * Determines whether this world can overlap with others
     * @return Always false
     */
    @Override
    public boolean canOverlap() {
        return false;
    }

    /**
     * Determines the maximum amount of slots this world can use.
     * @return The inherited slot count multiplied by 4
     */
    @Override
    protected int getSlotCount() {
        return super.getSlotCount() * 4;
    }

    /**
     * Reduces the rate by 10%
     */
    @Override
    protected void decay() {
        // Each call compounds, so two calls leave 81% of the original rate.
        this.rate *= 0.9f;
    }

    /**
     * Sets the movement speed from the base count and marks this world dirty
     */
    @Override
    protected void applySpeed() {
        // Grows by 0.1 per base count, so a base count of 2 gives 0.62.
        this.movementSpeed = (0.42f + (this.getBaseCount() * 0.1f));
        this.dirty = true;
    }

    /**
     * Sets a lower movement speed from the base count and marks this world dirty
     */
    @Override
    protected void applyFriction() {
        // Grows by half the rate of applySpeed, so a base count of 2 gives 0.32.
        this.movementSpeed = (0.22f + (this.getBaseCount() * 0.05f));
        this.dirty = true;
    }

    /**
     * Does nothing.
     * @param heightA Unused
     * @param heightB Unused
     */
    @Override
    public void onMove(float heightA, float heightB) {
    }

    /**
     * Determines if this world is persistent
     * @return Always true
     */
    @Override
    protected boolean isPersistent() {
        return true;
    }

    /**
     * Retrieves the maximum age of this world by adding two to the inherited max age
     */
    @Override
    protected int getMaxAge() {
        return super.getMaxAge() + 2;
    }

    /**
     * Retrieves the display name, which differs when the base count is above one
     * @return The translated display name
     */
    @Override
    protected String getDisplayName() {
        // The same base count test as spawnEntry picks which translation key is shown.
        return this.getBaseCount() > 1 ? Translations.translate("NDI4ZjcxN2M3NjgwODAwZGM3YzJlODQ0MGU0OTM0OTM1YzFmSOSC") : Translations.translate("NTljMmRiNTY3MDc3OGIzNWVlMjhmZjExNjNlZjljOGVjZjc2N2NmYjU4SOSC");
    }

    /**
     * Determines whether this world is solid.
     * @return Always true
     */
    @Override
    protected boolean isSolid() {
        return true;
    }

}
