package unnamed;

/**
 * The base of living entities: attributes, health, taking damage, and dying.
 */
public abstract class ParticleEmitter extends AbstractAnimatedWidget {
    private KeyedRegistry attributes;
    public int hurtTime;
    public int hurtResistantTime;
    public int maxHurtResistantTime = 20;
    public int deathTime;
    protected float lastDamage;
    protected boolean dead;
    public float forward;
    public float strafe;
    protected boolean jumping;
    private float aiMoveSpeed;
    public float headYaw;
    public float bodyYaw;
    /** bodyYaw at the start of the tick, for drawing between ticks. */
    public float prevBodyYaw;
    private final ItemStack[] armor = new ItemStack[4];
    private ItemStack mainHand;

    public ParticleEmitter(World2 world) {
        super(world);
        this.initAttributes();
        this.setHealth(this.getMaxHealth());
    }

    @Override
    public void setWeight(float yaw) {
        this.headYaw = yaw;
    }

    @Override
    protected void entityInit() {
        this.dataWatcher.addObject(6, Float.valueOf(1.0F));
        // arrows stuck in it (drawn by the player renderer's stuck-arrows layer)
        this.dataWatcher.addObject(9, Byte.valueOf((byte) 0));
    }

    protected void initAttributes() {
        this.getAttributeMap().register(Attributes.MAX_HEALTH);
        this.getAttributeMap().register(Attributes.KNOCKBACK_RESISTANCE);
        this.getAttributeMap().register(Attributes.MOVEMENT_SPEED);
    }

    public KeyedRegistry getAttributeMap() {
        if (this.attributes == null) {
            this.attributes = new KeyedRegistry();
        }
        return this.attributes;
    }

    /** getAttribute under the name the blaze uses. */
    public EntryRegistry2 getAttributeInstance(Transformable attribute) {
        return this.getAttribute(attribute);
    }

    /** Set by a mob that lifted itself this tick (the blaze rising to its target); nothing reads it in this build. */
    public boolean landed;

    public EntryRegistry2 getAttribute(Transformable attribute) {
        return this.getAttributeMap().lookup(attribute);
    }

    /** Ticks until one stuck arrow falls out (chosen for this build). */
    private static final int ARROW_FALL_TICKS = 600;
    private int arrowFallTimer;

    /** How many arrows are stuck in it. */
    public int getParticleCount() {
        return this.dataWatcher.getByte(9);
    }

    public void setParticleCount(int count) {
        this.dataWatcher.updateObject(9, Byte.valueOf((byte) count));
    }

    /** Seeds the stuck arrows' places, so each keeps its place from frame to frame. */
    public int getSeed() {
        return this.getId();
    }

    public final float getHealth() {
        return this.dataWatcher.getFloat(6);
    }

    public void setHealth(float health) {
        this.dataWatcher.updateObject(6, Float.valueOf(MathUtil.clamp(health, 0.0F, this.getMaxHealth())));
    }

    public final float getMaxHealth() {
        return (float) this.getAttribute(Attributes.MAX_HEALTH).getValue();
    }

    public void heal(float amount) {
        if (this.getHealth() > 0.0F) {
            this.setHealth(this.getHealth() + amount);
        }
    }

    /** Whether the mob is a child (drawn smaller; ageing creatures answer): none by default. */
    public boolean isFull() {
        return false;
    }

    @Override
    public boolean isAlive() {
        return !this.removed && this.getHealth() > 0.0F;
    }

    /** A living thing not yet removed is picked by the player's look (hit or used). */
    @Override
    public boolean isPickable() {
        return !this.removed;
    }

    /**
     * After a hit the entity is resistant for a while: within the first half of that time only
     * the part of a stronger hit above the last one is taken.
     */
    @Override
    public boolean reduceDamage(StyleModifier source, float amount) {
        if (this.world.isRemote || this.getHealth() <= 0.0F) {
            return false;
        }
        if (this.hurtResistantTime > this.maxHurtResistantTime / 2.0F) {
            if (amount <= this.lastDamage) {
                return false;
            }
            this.applyDamage(source, amount - this.lastDamage);
            this.lastDamage = amount;
        } else {
            this.lastDamage = amount;
            this.hurtResistantTime = this.maxHurtResistantTime;
            this.applyDamage(source, amount);
            this.hurtTime = 10;
        }
        if (source.getEntity() instanceof ParticleEmitter) {
            this.setRevengeTarget((ParticleEmitter) source.getEntity());
            ((ParticleEmitter) source.getEntity()).setLastAttacked(this);
        }
        if (this.getHealth() <= 0.0F) {
            this.onDeath(source);
        }
        return true;
    }

    @Override
    public ItemStack[] getArmorItems() {
        return this.armor;
    }

    public ItemStack getMainHandItem() {
        return this.mainHand;
    }

    /**
     * The armor worn in a slot (0 to 3).
     */
    public ItemStack getSlot(int slot) {
        return this.armor[slot];
    }

    public void setSlot(int slot, ItemStack stack) {
        this.armor[slot] = stack;
    }

    /** The armour the armour layer draws for its layer slot 0 (feet) to 3 (head). */
    public ItemStack getLayer(int slot) {
        return this.getSlot(slot);
    }

    /** Equipment by slot: 0 the held item, 1 to 4 the armor slots 0 to 3. */
    public ItemStack getStack(int slot) {
        return slot == 0 ? this.mainHand : this.getSlot(slot - 1);
    }

    public void setStack(int slot, ItemStack stack) {
        if (slot == 0) {
            this.mainHand = stack;
        } else {
            this.setSlot(slot - 1, stack);
        }
    }

    /** The held item (getMainHandItem), under the name the skeleton uses. */
    public ItemStack getHeldItem() {
        return this.getMainHandItem(); // players hold the selected inventory slot
    }

    /** Killed by the kill command: the greatest damage from outside the world. */
    @Override
    public void sync() {
        this.reduceDamage(StyleModifier.NONE, Float.MAX_VALUE);
    }

    protected void applyDamage(StyleModifier source, float amount) {
        amount = this.modifyDamage(source, amount);
        // the extra health of an absorption potion takes the blow first
        float absorbed = Math.min(this.absorption, amount);
        this.absorption -= absorbed;
        this.setHealth(this.getHealth() - (amount - absorbed));
    }

    /** Extra health laid over the real one while an absorption potion (StackSlotAdjuster) lasts. */
    private float absorption;

    public float getAbsorption() {
        return this.absorption;
    }

    public void setAbsorption(float amount) {
        this.absorption = Math.max(0.0F, amount);
    }

    /** What is left of a blow after the mob's own resistances (none by default; the witch has some). */
    protected float modifyDamage(StyleModifier source, float amount) {
        // fire resistance: burning does no harm
        return source == StyleModifier.ON_FIRE && this.hasEffect(ColorStyle.FIRE_RESISTANCE.id) ? 0.0F : amount;
    }

    public void onDeath(StyleModifier source) {
        this.dead = true;
        if (!this.world.isRemote) {
            Stats.countKill(this, source);
        }
    }

    /** The kind of creature this is, for weapons that single kinds out. */
    public Bounds3 getBounds() {
        return Bounds3.DEFAULT;
    }

    @Override
    public void fall(float distance) {
        int damage = MathUtil.ceil(distance - 3.0F);
        if (damage > 0) {
            this.reduceDamage(StyleModifier.FALL, (float) damage);
        }
    }

    /** The active status effects by kind id; each counts down every tick and ends at zero. */
    public final java.util.Map<Integer, StackCount> activeEffects = new java.util.HashMap<>();

    public void addEffect(StackCount effect) {
        if (!this.isEligible(effect)) {
            return;
        }
        StackCount old = this.activeEffects.get(effect.getCount());
        if (old == null) {
            this.activeEffects.put(effect.getCount(), effect);
        } else {
            old.merge(effect);
        }
        // the potion's attribute modifiers go on at its (new) level
        StackCount active = this.activeEffects.get(effect.getCount());
        ColorStyle.values[active.getCount()].updateEntries(this, this.getAttributeMap(), active.getClassId());
    }

    /** A landed blow's enchantment effects: the target's armour answers the attacker (thorns), the attacker's gear acts on the target. */
    public void applyKnockback(ParticleEmitter attacker, AbstractAnimatedWidget target) {
        if (target instanceof ParticleEmitter) {
            EnchantUtil.applyEffects((ParticleEmitter) target, attacker);
        }
        EnchantUtil.applyOnHit(attacker, target);
    }

    /** Whether an effect may go on this entity; any may by default (a spider shrugs off poison). */
    public boolean isEligible(StackCount effect) {
        return true;
    }

    public java.util.Collection<StackCount> getActiveEffects() {
        return this.activeEffects.values();
    }

    public boolean hasEffect(int id) {
        return this.activeEffects.containsKey(id);
    }

    /** Takes the effect of that potion off at once (the effect command). */
    public void removeEffect(int id) {
        StackCount effect = this.activeEffects.remove(id);
        if (effect != null) {
            this.endEffect(effect);
        }
    }

    public void clearEffects() {
        for (StackCount effect : this.activeEffects.values()) {
            this.endEffect(effect);
        }
        this.activeEffects.clear();
    }

    /** An effect ran out: its attribute modifiers come off. True, so it is removed. */
    private boolean endEffect(StackCount effect) {
        ColorStyle.values[effect.getCount()].copyEntries(this, this.getAttributeMap(), effect.getClassId());
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        this.prevBodyYaw = this.bodyYaw;
        if (this.hurtTime > 0) {
            --this.hurtTime;
        }
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        if (this.swingTicks >= 0 && ++this.swingTicks >= 6) {
            this.swingTicks = -1;
        }
        if (this.revengeTarget != null && (!this.revengeTarget.isAlive() || this.age - this.revengeTimer > 100)) {
            this.revengeTarget = null;
        }
        if (this.getHealth() <= 0.0F && ++this.deathTime >= 20) {
            this.remove();
        }
        int arrows = this.getParticleCount();
        if (!this.world.isRemote && arrows > 0) {
            if (this.arrowFallTimer <= 0) {
                this.arrowFallTimer = ARROW_FALL_TICKS;
            }
            if (--this.arrowFallTimer <= 0) {
                this.setParticleCount(arrows - 1);
            }
        }
        this.updateAi();
        this.activeEffects.values().removeIf(effect -> !effect.tryAcquire(this) && this.endEffect(effect));
        if (this.isMovedByClient()) {
            return;
        }
        if (this.jumping && this.onGround) {
            this.jump();
        }
        this.travelWithInput(this.strafe, this.forward);
    }

    /** Moves the entity by its walk (forward) and motion for one tick, then gravity and friction; a water mob moves its own way. */
    public void travelWithInput(float strafe, float forward) {
        float step = forward * (this.onGround ? this.aiMoveSpeed : 0.02F);
        this.motionX -= MathUtil.sin(this.yaw * 0.017453292F) * step;
        this.motionZ += MathUtil.cos(this.yaw * 0.017453292F) * step;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionY = (this.motionY - 0.08D) * 0.98D;
        if (this.isCollidedHorizontally && this.isActive3()) {
            this.motionY = 0.2D; // climbing speed, chosen for this build
        }
        // On the ground the block below sets the friction: 0.6 * 0.91 for most blocks.
        float friction = this.onGround ? this.world.getBlockState(new Vec3(this.posX, this.getBoundingBox().minY - 1.0D, this.posZ)).getBlock().slipperiness * 0.91F : 0.91F;
        this.motionX *= friction;
        this.motionZ *= friction;
    }

    /** Ticks into the arm's swing, or -1 while the arm hangs still; a swing lasts 6 ticks (chosen for this build). */
    /** Climbs what it walks into (walls, for a spider); false by default. */
    public boolean isActive3() {
        return false;
    }

    public int swingTicks = -1;

    public void swingArm() {
        this.swingTicks = 0;
    }

    /** The last living entity that hurt this one, kept for 100 ticks (chosen for this build). */
    private ParticleEmitter revengeTarget;
    private int revengeTimer;

    public ParticleEmitter getRevengeTarget() {
        return this.revengeTarget;
    }

    /** The age at which the revenge target was last set; a new hit changes it. */
    public int getRevengeTimer() {
        return this.revengeTimer;
    }

    /** The entity this one last hurt, and the age it did so at (a tamed mob joins its owner's fights). */
    private ParticleEmitter lastAttacked;
    private int lastAttackedTime;

    public ParticleEmitter getLastAttacked() {
        return this.lastAttacked;
    }

    public int getLastAttackedTime() {
        return this.lastAttackedTime;
    }

    public void setLastAttacked(ParticleEmitter target) {
        this.lastAttacked = target;
        this.lastAttackedTime = this.age;
    }

    public void setRevengeTarget(ParticleEmitter attacker) {
        this.revengeTarget = attacker;
        this.revengeTimer = this.age;
    }

    /** Whether both are on the same side: the same scoreboard team, or (tamed mobs) the same owner. */
    public boolean isOnSameTeam(ParticleEmitter other) {
        return this.isOwnedBy(other);
    }

    /** The same-side check: the same scoreboard team; a tamed mob (AbstractUuidEntity) adds its owner. */
    public boolean isOwnedBy(ParticleEmitter other) {
        return this.getRoot() != null && this.getRoot() == other.getRoot();
    }

    /** The scoreboard team the entity is on (by its name), or null. */
    public AbstractCharMap getRoot() {
        return this.world.getNameIndex().getGroupByName(this.getName());
    }

    /** Another name of getRoot: the entity's team, or null. */
    public AbstractCharMap getTeam() {
        return this.getRoot();
    }

    /** Whether no block's collision box stands between this entity's eyes and the other's. */
    public boolean canSee(AbstractAnimatedWidget other) {
        return this.world.checkSegment(new Vec32(this.posX, this.posY + this.getEyeHeight(), this.posZ), new Vec32(other.posX, other.posY + other.getEyeHeight(), other.posZ), false, true, false) == null;
    }

    /** Its walking speed: the movement speed attribute. */
    public float getMoveSpeed() {
        return (float) this.getAttribute(Attributes.MOVEMENT_SPEED).getValue();
    }

    /** Pushes it along its heading by forward (sideways by strafe) times its walking speed on the ground, as its own walk does in the air (0.02). */
    public void moveWithHeading(float strafe, float forward) {
        float step = this.onGround ? this.getMoveSpeed() : 0.02F;
        float sin = MathUtil.sin(this.yaw * 0.017453292F);
        float cos = MathUtil.cos(this.yaw * 0.017453292F);
        this.motionX += (strafe * cos - forward * sin) * step;
        this.motionZ += (forward * cos + strafe * sin) * step;
    }

    /** Whether its rider may steer it (a pig with its rider's steering item); none by default. */
    public boolean canTarget() {
        return false;
    }

    /** Whether a client moves this entity (a player on the server): its moves come in packets, not from here. */
    protected boolean isMovedByClient() {
        return false;
    }

    public void setMoveForward(float forward) {
        this.forward = forward;
    }

    /**
     * Sets the speed the entity walks forward at.
     */
    public void setAIMoveSpeed(float speed) {
        this.aiMoveSpeed = speed;
        this.setMoveForward(speed);
    }

    /** Leaves the ground with the jump's upward speed. */
    public void jump() {
        this.motionY = this.getJumpMotion();
    }

    /** The upward speed a jump starts with; the rabbit's depends on how it moves. */
    protected float getJumpMotion() {
        return 0.42F;
    }

    public void setActive(boolean jumping) {
        this.jumping = jumping;
    }

    /** The same as setActive (the jump helper's call: a mob may take setActive for its own flag). */
    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    /** The same as canSee (the enderman's stare check). */
    public boolean isTransparent(AbstractAnimatedWidget other) {
        return this.canSee(other);
    }

    /**
     * Lets the entity decide its moves for this tick.
     */
    protected void updateAi() {
    }

    /** Called when the combat record (PathPlanner) starts a fight; the server player tells its client. */
    public void startMoving() {
    }

    /** Called when the combat record's fight ends. */
    public void stopMoving() {
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.putFloat("health", this.getHealth());
        tag.putShort("hurtTime", (short) this.hurtTime);
        tag.putShort("deathTime", (short) this.deathTime);
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        this.setHealth(tag.getFloat("health"));
        this.hurtTime = tag.getShort("hurtTime");
        this.deathTime = tag.getShort("deathTime");
    }
}
