package unnamed;

/**
 * The base of mobs: AI goals chosen by priority, a target, and a follow range.
 */
public abstract class AbstractGenome extends ParticleEmitter {
    public final TaskScheduler goalSelector;
    public final TaskScheduler targetSelector;
    /** The goal selector under the name many mob classes add their goals by. */
    public final TaskScheduler goals;
    public final TaskScheduler tasks;
    /** The target selector under the name the rabbit (FelineEntity) adds its target goals by. */
    public final TaskScheduler targetTasks;
    private ParticleEmitter target;
    private final LookHelper moveControl;
    private final ActivationState jumpControl;
    protected final CacheConfig navigator;
    private final RotationTracker lookControl;
    /** Turns the body after the head once the mob has moved or looked away long enough. */
    private final SpeedLimiter bodyHelper = new SpeedLimiter(this);
    /** What the mob has found it can see this tick. */
    private final TypeFilter senses = new TypeFilter(this);

    public AbstractGenome(World2 world) {
        super(world);
        this.goalSelector = new TaskScheduler(new Profiler());
        this.targetSelector = new TaskScheduler(new Profiler());
        this.goals = this.goalSelector;
        this.tasks = this.goalSelector;
        this.targetTasks = this.targetSelector;
        this.moveControl = this.createMoveControl();
        this.jumpControl = new ActivationState(this);
        this.navigator = this.createNavigator(world);
        this.lookControl = new RotationTracker(this);
    }

    /** What steers the mob's walk toward a spot; the slime hops by its own. */
    protected LookHelper createMoveControl() {
        return new LookHelper(this);
    }

    /** The navigator the mob follows paths with: walking on the ground; swimmers take GroundPathNavigator2. */
    protected CacheConfig createNavigator(World2 world) {
        return new VoxelRayTracer(this, world);
    }

    public CacheConfig getNavigator() {
        return this.navigator;
    }

    public RotationTracker getRotationTracker() {
        return this.lookControl;
    }

    /** How far (degrees per tick) the head turns up or down when looking at something. */
    public int getLookPitchSpeed() {
        return 40;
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

    public TypeFilter getSenses() {
        return this.senses;
    }

    @Override
    protected void updateAi() {
        if (!this.world.isClient) {
            this.updateMovement();
        }
        this.senses.reset();
        this.targetSelector.tick();
        this.goalSelector.tick();
        this.navigator.tick();
        this.getMoveControl().updateLook();
        this.getJumpHelper().refresh();
        this.lookControl.tick();
    }

    /** After the move, the body follows the head (see SpeedLimiter); then the mob's own update. */
    @Override
    public void tick() {
        super.tick();
        if (this.isAlive() && this.random.nextInt(1000) < this.ambientSoundTime++) {
            this.ambientSoundTime = -this.getTalkInterval();
            this.playMobSound(this.getAmbientSound());
        }
        this.bodyHelper.tick();
        this.onUpdate();
        ++this.idleTicks;
        if (this.world.getNearestPlayer(this, 32.0D) != null) {
            this.idleTicks = 0;
        }
        this.despawnEntity();
    }

    /**
     * On the server a mob that may despawn goes when the nearest player is over 100 blocks away,
     * or now and then (1 in 500 ticks) once idle for 600 ticks with no player within 32 (numbers
     * chosen for this build). With no player in the world it stays.
     */
    private void despawnEntity() {
        if (this.world.isRemote || !this.canDespawn() || this.persistenceRequired || this.removed) {
            return;
        }
        AbstractHighlightWidget player = this.world.getNearestPlayer(this, -1.0D);
        if (player == null) {
            return;
        }
        double distance = player.getDistanceSqToEntity(this);
        if (distance > 100.0D * 100.0D || this.idleTicks > 600 && distance > 32.0D * 32.0D && this.random.nextInt(500) == 0) {
            this.remove();
        }
    }

    /** Whether the mob goes away when far from players; golems and the like stay. */
    protected boolean canDespawn() {
        return true;
    }

    /** Ticks since a player was last within 32 blocks (chosen for this build); idle mobs stop wandering. */
    private int idleTicks;

    public int getIdleTicks() {
        return this.idleTicks;
    }

    /** Experience the mob is worth when a player kills it. */
    protected int spawnWeight;

    /** The experience the mob drops when the player kills it. */
    protected int getSpawnCount(AbstractHighlightWidget player) {
        return this.spawnWeight;
    }

    /** Set for a mob that must never despawn (named, or placed on purpose). */
    private boolean persistenceRequired;

    public boolean isDespawnPrevented() {
        return this.persistenceRequired;
    }

    public void setDespawnPrevented() {
        this.persistenceRequired = true;
    }

    /** The name a name tag gave the mob, or null (then it goes by its id). */
    private String customName;

    public void assignValue(String name) {
        this.customName = name;
    }

    /** A named mob stays: the same as setDespawnPrevented. */
    public void markAssigned() {
        this.setDespawnPrevented();
    }

    @Override
    public String getName() {
        return this.customName != null ? this.customName : super.getName();
    }

    /** A named or kept mob saves its name and that it stays (keys chosen for this build). */
    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        if (this.customName != null) {
            tag.putString("custom_name", this.customName);
        }
        tag.putBoolean("persistent", this.persistenceRequired);
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        if (tag.hasKey("custom_name")) {
            this.customName = tag.getString("custom_name");
        }
        this.persistenceRequired = tag.getBoolean("persistent");
    }

    /** Counts up to the next ambient sound; a sound sets it back by the talk interval. */
    private int ambientSoundTime;

    /** The fewest ticks between two ambient sounds (80, chosen for this build). */
    public int getTalkInterval() {
        return 80;
    }

    /** The sounds the mob makes now and then, when hurt and when it dies: null for none. */
    protected String getAmbientSound() {
        return this.getPrimaryName();
    }

    protected String getHurtSound() {
        return this.getSecondaryName();
    }

    protected String getDeathSound() {
        return this.getTertiaryName();
    }

    /** The ambient, hurt and death sounds under the names the enderman gives them by. */
    protected String getPrimaryName() {
        return this.getAltKey();
    }

    protected String getSecondaryName() {
        return this.getSoundKey();
    }

    protected String getTertiaryName() {
        return this.getTypeKey();
    }

    /** The ambient, hurt and death sounds under the names the rabbit (FelineEntity) gives them by. */
    protected String getAltKey() {
        return null;
    }

    protected String getSoundKey() {
        return null;
    }

    protected String getTypeKey() {
        return null;
    }

    /** The mob's own server-side update before its goals run (the enderman's); none for a plain one. */
    protected void updateMovement() {
        this.updateEntity();
    }

    /** The same hook under the rabbit's (FelineEntity) name. */
    public void updateEntity() {
    }

    /** Plays one of the mob's sounds at full volume and a pitch of 0.8 to 1.2 (chosen for this build). */
    /** Plays the mob's ambient sound once (a mob just hatched from a spawn egg). */
    public void makeSound() {
        this.playMobSound(this.getAmbientSound());
    }

    private void playMobSound(String sound) {
        if (sound != null) {
            this.playSound(sound, this.getStepHeight(), this.getSpeed());
        }
    }

    /** The pitch of the mob's sounds: 0.8 to 1.2 (chosen for this build). */
    protected float getSpeed() {
        return 0.8F + this.random.nextFloat() * 0.4F;
    }

    /** The volume of the mob's sounds (full for a plain mob). */
    protected float getStepHeight() {
        return 1.0F;
    }

    @Override
    public boolean reduceDamage(StyleModifier source, float amount) {
        return this.canReduce(source, amount);
    }

    /** reduceDamage under the name the enderman overrides it by. */
    public boolean canReduce(StyleModifier source, float amount) {
        boolean hurt = super.reduceDamage(source, amount);
        if (hurt && this.getHealth() > 0.0F) {
            this.playMobSound(this.getHurtSound());
        }
        return hurt;
    }

    @Override
    public void onDeath(StyleModifier source) {
        super.onDeath(source);
        this.playMobSound(this.getDeathSound());
        if (!this.world.isRemote) {
            this.dropLoot(source.getEntity() instanceof AbstractHighlightWidget, 0);
            for (int slot = 0; slot < this.equipmentDropChances.length; ++slot) {
                ItemStack worn = this.getStack(slot);
                if (worn != null && this.random.nextFloat() < this.equipmentDropChances[slot]) {
                    this.dropStack(worn, 0.0F);
                }
            }
            if (source.getEntity() instanceof AbstractHighlightWidget && this.random.nextInt(40) == 0) {
                this.dropExtraLoot();
            }
            // a mob a player kills leaves its experience as orbs
            if (source.getEntity() instanceof AbstractHighlightWidget) {
                ExperienceOrb2.spawnOrbs(this.world, this.posX, this.posY, this.posZ, this.getSpawnCount((AbstractHighlightWidget) source.getEntity()));
            }
        }
    }

    /** Chance by equipment slot (0 held, 1 to 4 armour) that the mob drops it when it dies; over 1: always. */
    private final float[] equipmentDropChances = new float[5];

    /** Sets a slot's drop chance (armour a dispenser put on is always dropped again: 2). */
    public void setWeight(int slot, float chance) {
        this.equipmentDropChances[slot] = chance;
    }

    /** Drops what the mob leaves when it dies: 0 to 2 of its item (the count chosen for this build). */
    protected void dropLoot(boolean byPlayer, int lootingLevel) {
        this.onVisibilityChanged(byPlayer, lootingLevel);
    }

    /** dropLoot under the name the enderman overrides it by. */
    protected void onVisibilityChanged(boolean byPlayer, int lootingLevel) {
        EntryRegistry5 drop = this.getRegistryEntry();
        int count = this.random.nextInt(3);
        if (drop != null && count > 0) {
            this.dropItem(drop, count);
        }
    }

    /** The mob has eaten the grass it stood on (NearbyTargetGoal); a plain mob does nothing more. */
    public void onGrassEaten() {
    }

    /** Drops the stack offsetY above the mob's feet, as a dropped item entity. */
    public ConfigApplier dropStack(ItemStack stack, float offsetY) {
        ConfigApplier drop = new ConfigApplier(this.world, this.posX, this.posY + (double) offsetY, this.posZ, stack);
        drop.spawn();
        this.world.spawnEntity(drop);
        return drop;
    }

    /** Drops count of the item where the mob stands, as a dropped item entity. */
    public ConfigApplier dropItem(EntryRegistry5 item, int count) {
        ConfigApplier drop = new ConfigApplier(this.world, this.posX, this.posY, this.posZ, new ItemStack(item, count));
        drop.spawn();
        this.world.spawnEntity(drop);
        return drop;
    }

    /** Whether the mob's box is free where it stands: no block, other entity or liquid in it. */
    public boolean isSpawned() {
        return this.world.isAreaClear(this.getBoundingBox()) && this.world.getCollisionBoxes(this, this.getBoundingBox()).isEmpty() && !this.isInWater() && !this.isInLava();
    }

    /** The most mobs of this kind the spawner puts in one chunk at a time (4, chosen for this build). */
    public int getMaxCount() {
        return 4;
    }

    /** Arms the mob for the place's difficulty level; a plain mob gets nothing (no armour by difficulty in this build). */
    protected void applyRandomSpread(TimeLevel level) {
    }

    /** Enchants what the mob holds and wears, the likelier the higher the place's level (odds and enchanting levels chosen for this build). */
    protected void applyCollision(TimeLevel level) {
        float progress = level.getProgress();
        for (int slot = 0; slot < 5; ++slot) {
            ItemStack stack = this.getStack(slot);
            if (stack != null && this.random.nextFloat() < 0.25F * progress) {
                EnchantUtil.pickRandomEnchantments(this.random, stack, (int) (5.0F + progress * this.random.nextInt(18)));
            }
        }
    }

    /** Readies a freshly spawned mob for the place's level and hands on its group's data; a plain mob needs nothing. */
    public Marker5 initializeSpawn(TimeLevel level, Marker5 data) {
        return data;
    }

    /** initializeSpawn under the name the rabbit (FelineEntity) overrides it by. */
    public Marker5 applyRandomSpread(TimeLevel level, Marker5 data) {
        return this.initializeSpawn(level, data);
    }

    /** The rare extra drop of a mob a player killed (one in 40, chosen for this build); none for a plain mob. */
    protected void dropExtraLoot() {
    }

    /** Readies a freshly spawned mob and hands on the data its group shares; a plain mob needs none. */
    public GroupData getMarker(GroupData groupData) {
        return groupData;
    }

    /** getTarget under the name the blaze uses. */
    public ParticleEmitter findTarget() {
        return this.getTarget();
    }

    /** The item the mob drops (the blaze's name). */
    protected EntryRegistry5 getRenderEntry() {
        return this.getRegistryEntry();
    }

    /** The item the mob drops when it dies; none for a plain mob. */
    protected EntryRegistry5 getRegistryEntry() {
        return null;
    }

    /** The same as getRegistryEntry (the enderman's name). */
    protected EntryRegistry5 getEntry() {
        return this.getRegistryEntry();
    }

    /** The same as dropItem (the enderman's name). */
    public ConfigApplier spawn(EntryRegistry5 item, int count) {
        return this.dropItem(item, count);
    }

    /**
     * Runs after each tick's move; a leashed creature keeps near its holder here. On the server a
     * lead whose holder is gone (a knot broken off, a player dead) comes loose and drops.
     */
    protected void onUpdate() {
        if (!this.world.isRemote && this.leashHolder != null && (this.leashHolder.removed || this.leashHolder.world != this.world)) {
            this.updateState(true, true);
        }
    }

    /** Hits the target for the mob's attack damage (none for a mob without that attribute); true if it was hurt. */
    public boolean attackEntityAsMob(ParticleEmitter target) {
        EntryRegistry2 damage = this.getAttribute(Attributes.ATTACK_DAMAGE);
        boolean hit = target.reduceDamage(StyleModifier.causeMobDamage(this), damage == null ? 0.0F : (float) damage.getValue());
        if (hit) {
            this.applyKnockback(this, target);
        }
        return hit;
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttributeMap().register(Attributes.FOLLOW_RANGE);
    }

    /** A plain mob saves nothing past what a living entity saves. */
    @Override
    protected void readAdditional(NbtCompound tag) {
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
    }

    /** Whether the mob may attack entities of the given class; a plain mob may attack any. */
    public boolean isAllowedType(Class type) {
        return true;
    }

    /** Whether the mob may spawn where it stands; a plain mob may anywhere. */
    public boolean canStart() {
        return true;
    }

    /** The entity the mob is leashed to, or null. */
    private AbstractAnimatedWidget leashHolder;

    public boolean isLoaded() {
        return this.leashHolder != null;
    }

    public AbstractAnimatedWidget getLeashHolder() {
        return this.leashHolder;
    }

    public void setLeashHolder(AbstractAnimatedWidget holder) {
        this.leashHolder = holder;
    }

    /**
     * Unties the mob from its holder; with dropLead the lead (ScatterFeature2) drops on the server.
     * No client is told (notify): there is no attach packet in this build.
     */
    public void updateState(boolean notify, boolean dropLead) {
        if (this.leashHolder == null) {
            return;
        }
        this.leashHolder = null;
        if (dropLead && !this.world.isRemote) {
            this.dropItem(Items.LEAD, 1);
        }
    }

    /** The same as updateState (the leash knot's name). */
    public void clearTarget(boolean notify, boolean dropLead) {
        this.updateState(notify, dropLead);
    }

    /** Ties the mob to holder (a player or a leash knot); the names the lead and the knot use. */
    public void setTarget(AbstractAnimatedWidget holder, boolean notify) {
        this.leashHolder = holder;
    }

    /** Whether a lead may be tied to the mob: not while tied already, and never to a monster. */
    protected boolean canBeLeashed() {
        return !this.isLoaded() && !(this instanceof BoatEntity);
    }

    /**
     * A player using the mob: the one holding its lead unties it (the lead drops unless in creative);
     * one holding a lead ties it to himself, using up the lead unless in creative.
     */
    @Override
    public boolean trySpawn(AbstractHighlightWidget player) {
        if (this.isLoaded() && this.leashHolder == player) {
            this.updateState(true, !player.abilities.hidden);
            return true;
        }
        ItemStack held = player.inventory.getCurrentItem();
        if (held != null && held.getItem() == Items.LEAD && this.canBeLeashed()) {
            this.setTarget(player, true);
            if (!player.abilities.hidden && --held.count <= 0) {
                player.inventory.set(player.inventory.currentSlot, null);
            }
            return true;
        }
        return super.trySpawn(player);
    }

    /** Whether a name tag gave the mob a name. */
    public boolean canSpawn() {
        return this.customName != null;
    }

    /** The name-tag name under the names the rabbit (FelineEntity) and its renderer use. */
    public boolean hasCustomName() {
        return this.canSpawn();
    }

    public String getCustomName() {
        return this.customName;
    }

    public void setCustomName(String name) {
        this.assignValue(name);
    }

    /** The name-tag name under the names the mooshroom (MobEntity) passes on to the cow it turns into. */
    public boolean isReady() {
        return this.canSpawn();
    }

    public String getLabel() {
        return this.customName;
    }

    public void setLabel(String name) {
        this.assignValue(name);
    }

    /** The mob's combat record, whose text tells how it died. */
    public PathPlanner getBuffer() {
        return new PathPlanner(this);
    }
}
