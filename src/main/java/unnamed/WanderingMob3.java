/*
 * A hostile mob with two variants, kept as a byte in data-watcher slot 13 so that both sides see
 * it. Variant 1 is larger and fire-immune and has its own drops; variant 0 is the default. Two
 * stored goals, pulsingShot and wanderGoal, take turns at goal priority 4. updateAttackGoal picks
 * between them from the item in slot 0, and it runs at server-side construction, after NBT reading
 * and on every server-side change to slot 0. initializeSpawn picks the variant and its equipment,
 * and update(target, distanceFactor) builds and fires the arrow entity.
 */
package unnamed;

import java.util.Calendar;

public class WanderingMob3 extends BoatEntity implements Updatable
{
    /**
     * These two goals are kept as fields so updateAttackGoal can remove whichever is registered
     * before adding the one the held item calls for.
     */
    private PulsingShot pulsingShot;
    private WanderGoal4 wanderGoal;
    private static final String CLASS_ID = "CL_00001697";
    
    public WanderingMob3(final World2 function)
    {
        super(function);
        this.pulsingShot = new PulsingShot(this, 1.0, 20, 60, 15.0f);
        this.wanderGoal = new WanderGoal4(this, AbstractHighlightWidget.class, 1.2, false);
        this.goalSelector.addGoal(1, new ChanceTask(this));
        this.goalSelector.addGoal(2, new ToggleHandler(this));
        // idleGoal is an inherited field, registered at the same priority as ToggleHandler.
        this.goalSelector.addGoal(2, this.idleGoal);
        this.goalSelector.addGoal(3, new RandomWanderGoal(this, 1.0));
        this.goalSelector.addGoal(3, new ChaseTask(this, new ActionButtonFilter(this), 6.0f, 1.0, 1.2));
        this.goalSelector.addGoal(4, new WanderAI(this, 1.0));
        this.goalSelector.addGoal(6, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0f));
        this.goalSelector.addGoal(6, new CirclePlacement(this));
        this.targetSelector.addGoal(1, new AbstractCacheNode(this, false));
        this.targetSelector.addGoal(2, new WanderGoal7(this, AbstractHighlightWidget.class, true));
        this.targetSelector.addGoal(3, new WanderGoal7(this, PassiveCreature.class, true));
        // Guarded by the null check because the constructor can receive a null world; on the
        // client no attack goal is chosen here.
        if (function != null && !function.isClient) {
            this.updateAttackGoal();
        }
    }
    
    @Override
    protected void initAttributes() {
        super.initAttributes();
        final EntryRegistry2 entityAttributeInstance = this.getAttribute(Attributes.MOVEMENT_SPEED);
        entityAttributeInstance.setBaseValue(0.25);
    }
    
    @Override
    protected void entityInit() {
        super.entityInit();
        // Slot 13 holds the variant byte and starts at 0; getVariant and setVariant are its only
        // readers and writers here.
        this.dataWatcher.addObject(13, new Byte((byte)0));
    }
    
    @Override
    protected String getAmbientSound() {
        return StringDecoder.decode("YmY0ZDU3MDUzMWE3NzhlNzExNzZmMDY2Y2FjMmQ5NTQzSOSC");
    }
    
    @Override
    protected String getHurtSound() {
        return StringDecoder.decode("MjUxODYwNGNlMmNmZDhkNmUyNmI3OGUzZDRhODliMjI4MjIzSOSC");
    }
    
    @Override
    protected String getDeathSound() {
        return StringDecoder.decode("ZmYzNzExMTMwMmJmMWQ4ZDUzN2FiN2Y3YTk4OGNjZThmYjY3NzMwZDM3SOSC");
    }
    
    @Override
    protected void playStepSound(final Vec3 blockPos, final Box block) {
        this.playSound(StringDecoder.decode("MjkwNTFkNTFhYTQxNjFiN2IwYzNmYjdkYTg1N2Q5NDMwMGFkY2EwNjIzSOSC"), 0.15f, 1.0f);
    }
    
    @Override
    public boolean attackEntityAsMob(final ParticleEmitter entityLivingBase) {
        if (super.attackEntityAsMob(entityLivingBase)) {
            if (this.getVariant() == 1 && entityLivingBase instanceof ParticleEmitter) {
                // (excluded yet: no wither effect in this build) ((ParticleEmitter)entityLivingBase).isEligible(new StackCount(EntryType.WITHER.id, 200));
            }
            // Returns true whenever the inherited attack succeeds, whatever the variant.
            return true;
        }
        return false;
    }
    
    @Override
    public Bounds3 getBounds() {
        return Bounds3.UNDEAD;
    }
    
    @Override
    public void tick() {
        if (this.world.isDaytime() && !this.world.isClient) {
            final float nextFloat = this.getBrightness(1.0f);
            final Vec3 vec3i = new Vec3(this.posX, Math.round(this.posY), this.posZ);
            // The chance rises with brightness: at 1.0 the bound is (1.0 - 0.4) * 2 = 1.2, so
            // nextFloat must fall below 0.04, a 4% chance per tick; at 0.6 it is 0.4 / 30, about
            // 1.3%. The sky check uses Y rounded to the nearest whole number.
            if (nextFloat > 0.5f && this.random.nextFloat() * 30.0f < (nextFloat - 0.4f) * 2.0f && this.world.canSeeSky(vec3i)) {
                // Sunlight wears down the item in slot 4, or sets the mob on fire without one
                boolean b = true;
                final ItemStack itemStack = this.getStack(4);
                if (itemStack != null) {
                    if (itemStack.isDamageable()) {
                        // nextInt(2) adds 0 or 1 damage on each sunlit roll.
                        itemStack.setDamage(itemStack.getItemDamage() + this.random.nextInt(2));
                        if (itemStack.getItemDamage() >= itemStack.getMaxDamage()) {
                            // (excluded yet: no broken-item effect) this.resetState(itemStack);
                            this.setStack(4, (ItemStack)null);
                        }
                    }
                    // Any item in slot 4, damageable or not, stops the effect below for this tick.
                    b = false;
                }
                if (b) {
                    this.applyEffect(8);
                }
            }
        }
        // The client never runs setVariant, because the variant reaches it through the data
        // watcher, so the larger size is re-applied here on each tick.
        if (this.world.isClient && this.getVariant() == 1) {
            this.setSize(0.72f, 2.535f);
        }
        super.tick();
    }
    
    // (excluded yet: no riding update) @Override
    // (excluded yet: no riding update) public void updateOrientation() {
        // (excluded yet: no riding update) super.updateOrientation();
        // (excluded yet: no riding update) if (this.vehicle instanceof Entity2) {
            // (excluded yet: no riding update) this.targetY = ((Entity2)this.vehicle).targetY;
        // (excluded yet: no riding update) }
    // (excluded yet: no riding update) }
    
    @Override
    public void onDeath(final StyleModifier damageSource) {
        super.onDeath(damageSource);
        if (damageSource.getOwner() instanceof ClientSettingsWriter && damageSource.getTarget() instanceof AbstractHighlightWidget) {
            final AbstractHighlightWidget player = (AbstractHighlightWidget)damageSource.getTarget();
            final double n = player.posX - this.posX;
            final double n2 = player.posZ - this.posZ;
            // Only the horizontal X and Z distance counts, compared squared against 50 * 50: dx 30
            // and dz 40 give 900 + 1600 = 2500, which qualifies.
            if (n * n + n2 * n2 >= 2500.0) {
                player.addStat(Achievements.LONG_SHOT);
            }
        }
        else if (damageSource.getTarget() instanceof WanderingMob2 && ((WanderingMob2)damageSource.getTarget()).isJumping() && ((WanderingMob2)damageSource.getTarget()).isSitting()) {
            ((WanderingMob2)damageSource.getTarget()).onJump();
            // Reached only when the target is a WanderingMob2 for which isJumping and isSitting
            // both hold; the skull's metadata is 1 for variant 1 and 0 otherwise.
            this.dropStack(new ItemStack(Items.SKULL, 1, (this.getVariant() == 1) ? 1 : 0), 0.0f);
        }
    }
    
    @Override
    protected EntryRegistry5 getRegistryEntry() {
        return Items.ARROW;
    }
    
    @Override
    protected void dropLoot(final boolean boolean1, final int n) {
        if (this.getVariant() == 1) {
            // nextInt needs 3 + n to be positive. Subtracting 1 makes the count range from -1 to n
            // + 1, and a negative count runs no iterations, so with n = 0 the rolls 0, 1 and 2
            // drop 0, 0 and 1 coal.
            for (int nextInt = this.random.nextInt(3 + n) - 1, i = 0; i < nextInt; ++i) {
                this.dropItem(Items.COAL, 1);
            }
        }
        else {
            // Variant 0 drops 0 to n + 2 arrows instead of coal.
            for (int nextInt = this.random.nextInt(3 + n), j = 0; j < nextInt; ++j) {
                this.dropItem(Items.ARROW, 1);
            }
        }
        // Both variants roll bones with the same 0 to n + 2 range.
        for (int nextInt = this.random.nextInt(3 + n), k = 0; k < nextInt; ++k) {
            this.dropItem(Items.Z_BONE, 1);
        }
    }
    
    @Override
    protected void dropExtraLoot() {
        // The extra skull goes to variant 1 only, always with metadata 1.
        if (this.getVariant() == 1) {
            this.dropStack(new ItemStack(Items.SKULL, 1, 1), 0.0f);
        }
    }
    
    @Override
    protected void applyRandomSpread(final TimeLevel difficultyLocalDamage) {
        super.applyRandomSpread(difficultyLocalDamage);
        // Slot 0 is given a bow after the inherited equipment step; on the server setStack then
        // re-runs updateAttackGoal, which selects pulsingShot.
        this.setStack(0, new ItemStack(Items.BOW));
    }
    
    @Override
    public Marker5 initializeSpawn(final TimeLevel difficultyLocalDamage, final Marker5 marker5) {
        final Marker5 result = super.initializeSpawn(difficultyLocalDamage, marker5);
        // With a BiomeSettings provider, nextInt(5) > 0 succeeds for 4 of the 5 results, an 80%
        // chance; all other spawns take the bow branch.
        if (this.world.getProvider() instanceof BiomeSettings && this.getRandom().nextInt(5) > 0) {
            // setVariant comes before the sword so size and fire immunity are set first. On the
            // server, the setStack call then removes this goal and adds it back through
            // updateAttackGoal, because a sword is not a bow.
            this.goalSelector.addGoal(4, this.wanderGoal);
            this.setVariant(1);
            this.setStack(0, new ItemStack(Items.STONE_SWORD));
            // Variant 1's base attack damage is fixed at 4.0.
            this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(4.0);
        }
        else {
            this.goalSelector.addGoal(4, this.pulsingShot);
            this.applyRandomSpread(difficultyLocalDamage);
            this.applyCollision(difficultyLocalDamage);
        }
        // (excluded yet: mobs pick up no items in this build) this.setPickUpLoot(this.random.nextFloat() < 0.55f * difficultyLocalDamage.getClampedDifficulty());
        if (this.getStack(4) == null) {
            // On October 31 the mob sometimes wears a head item
            final Calendar instance;
            // Calendar month is zero-based, hence the +1. Field 5 is the day of the month.
            // (excluded yet: no head blocks) if ((instance = this.world.getCalendar()).get(2) + 1 == 10 && instance.get(5) == 31 && this.random.nextFloat() < 0.25f) {
                // 10% of the 25% gives a rare head, which is 2.5% of eligible spawns.
                // (excluded yet: no head blocks) this.setStack(4, new ItemStack(this.random.nextFloat() < 0.1f ? Blocks.RARE_HEAD : Blocks.COMMON_HEAD));
                // A head given this way never drops.
                // (excluded yet: no head blocks) this.dropChances[4] = 0.0f;
            // (excluded yet: no head blocks) }
        }
        // The marker from the inherited call is returned unchanged.
        return result;
    }
    
    public void updateAttackGoal() {
        // Both goals are removed first, so exactly one of them is left at priority 4 afterwards,
        // whichever was registered before.
        this.goalSelector.removeGoal(this.wanderGoal);
        this.goalSelector.removeGoal(this.pulsingShot);
        final ItemStack stack;
        // Only a held bow selects pulsingShot; an empty hand or any other item selects wanderGoal.
        if ((stack = this.getHeldItem()) != null && stack.getItem() == Items.BOW) {
            this.goalSelector.addGoal(4, this.pulsingShot);
        }
        else {
            this.goalSelector.addGoal(4, this.wanderGoal);
        }
    }
    
    @Override
    public void update(final ParticleEmitter target, final float distanceFactor) {
        // The last argument falls by 4 per difficulty id: id 0 gives 14 and id 3 gives 2.
        final ClientSettingsWriter arrow = new ClientSettingsWriter(this.world, this, target, 1.6f, 14 - this.world.getDifficulty().getId() * 4);
        final int power = EnchantUtil.getEnchantmentLevelById(Enchantment.POWER.id, this.getHeldItem());
        final int punch = EnchantUtil.getEnchantmentLevelById(Enchantment.PUNCH.id, this.getHeldItem());
        // With distanceFactor 1.0, difficulty id 2 and a Gaussian draw of 0, damage is 2.0 + 0 +
        // 0.22 = 2.22.
        arrow.setDamage(distanceFactor * 2.0f + this.random.nextGaussian() * 0.25 + this.world.getDifficulty().getId() * 0.11f);
        if (power > 0) {
            // Power adds level * 0.5 + 0.5, so level 2 adds 1.5 and turns 2.22 into 3.72.
            arrow.setDamage(arrow.getDamage() + power * 0.5 + 0.5);
        }
        if (punch > 0) {
            arrow.setKnockback(punch);
        }
        // Variant 1 sets this effect even on a bow without Flame.
        if (EnchantUtil.getEnchantmentLevelById(Enchantment.FLAME.id, this.getHeldItem()) > 0 || this.getVariant() == 1) {
            arrow.applyEffect(100);
        }
        // The pitch is 1 divided by a value from 0.8 to 1.2, which lies between about 0.83 and
        // 1.25.
        this.playSound(StringDecoder.decode("NzJhMDhmZGZjY2MzYjg3NTMwZmIzMTZhYTk1MTI4YzU2ZWIwM2ZiZGMzSOSC"), 1.0f, 1.0f / (this.getRandom().nextFloat() * 0.4f + 0.8f));
        this.world.spawnEntity(arrow);
    }
    
    public int getVariant() {
        // The stored byte widens to an int, so values written through setVariant's byte cast come
        // back in the byte range.
        return this.dataWatcher.getByte(13);
    }
    
    public void setVariant(final int i) {
        this.dataWatcher.updateObject(13, Byte.valueOf((byte)i));
        // Fire immunity and size are set together with the watched byte, so all three stay in step
        // on the side that calls this.
        this.fireImmune = i == 1;
        if (i == 1) {
            this.setSize(0.72f, 2.535f);
        }
        else {
            this.setSize(0.6f, 1.95f);
        }
    }
    
    @Override
    public void readNbt(final NbtCompound n) {
        super.readNbt(n);
        if (n.contains(StringDecoder.decode("ZTk4ZWI2ODUxZjZlYWE5ZDEyZTljZDJhNTUxMDlmMTk2MmM4YjUyODNlSOSC"), 99)) {
            this.setVariant(n.getByte(StringDecoder.decode("ZTk4ZWI2ODUxZjZlYWE5ZDEyZTljZDJhNTUxMDlmMTk2MmM4YjUyODNlSOSC")));
        }
        // This runs whether or not the tag was present, so the attack goal follows the held item
        // as it stands after super.readNbt.
        this.updateAttackGoal();
    }
    
    @Override
    public void writeNbt(final NbtCompound dataOutputStream) {
        super.writeNbt(dataOutputStream);
        // Written under the same key that readNbt checks, as a byte.
        dataOutputStream.setByte(StringDecoder.decode("ZTk4ZWI2ODUxZjZlYWE5ZDEyZTljZDJhNTUxMDlmMTk2MmM4YjUyODNlSOSC"), (byte)this.getVariant());
    }
    
    @Override
    public void setStack(final int n, final ItemStack itemStack) {
        super.setStack(n, itemStack);
        // Only slot 0 affects the attack goal, and only on the server, where the goals run.
        if (!this.world.isClient && n == 0) {
            this.updateAttackGoal();
        }
    }
    
    @Override
    public float getEyeHeight() {
        // Variant 1 keeps the inherited eye height; the other variant uses a fixed 1.74.
        return (this.getVariant() == 1) ? super.getEyeHeight() : 1.74f;
    }
    
    /** The spawner's set-up hook: readies the skeleton for the place's level, as the spider does. */
    @Override
    public GroupData getMarker(GroupData groupData) {
        // The TimeLevel is built from the world's difficulty and total time with zero for its last
        // two values, and a groupData that is not a Marker5 is passed on as null.
        return this.initializeSpawn(new TimeLevel(this.world.getDifficulty(), this.world.getTotalTime(), 0L, 0.0F), groupData instanceof Marker5 ? (Marker5) groupData : null);
    }

    @Override
    public double getMountedHeightOffset() {
        // The mounted offset sits 0.5 lower than the inherited one.
        return super.getMountedHeightOffset() - 0.5;
    }
}
