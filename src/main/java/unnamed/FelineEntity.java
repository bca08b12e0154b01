/*
 * Defines a hopping ground creature that lands, waits out a delay and then hops again. On landing,
 * updateEntity clears the jump and loads a delay from the current move kind into pendingCount.
 * Once that delay reaches 0, it faces the next path point (or, for variant 99, a nearby target)
 * and calls reset to start a hop. reset sets the jump flag, plays the hop sound and arms
 * tick/targetTick; applyDamping counts these up and sends status 1 on the first tick, so onEvent
 * can replay a ten-tick hop animation and a dust puff on the client. The variant byte in data
 * watcher slot 18 drives the skin, saving, breeding and the hostile form, which gains attack and
 * target tasks and hits and armours harder.
 */
package unnamed;

public class FelineEntity extends AbstractEntity {

    /**
     * Kept so setVariant(99) can remove this passive goal when the creature turns hostile.
     */
    private AvoidEntityGoal avoidGoal;

    private int tickCounter = 0;
    private int attackCooldown = 0;
    /**
     * Mirrors the enabled flag of the last applyState call, which isSitting reports.
     */
    private boolean sitting = false;
    /**
     * Set to onGround at the end of every updateEntity, so a grounded creature with this false on
     * the next update has just landed.
     */
    private boolean fleeing = false;
    private int idleTicks = 0;
    private AudioChannel audioChannel = AudioChannel.DEFAULT;
    /**
     * Set to 100 by spawnFeedParticles and lowered by 0 to 2 per update, so it lasts at least 50
     * updates; isBreedReady needs it at 0, and it is saved in NBT.
     */
    private int breedCooldown = 0;
    private AbstractHighlightWidget highlight = null;
    private static final String CLASS_ID = "CL_00002242";

    public FelineEntity(World2 world) {
        super(world);
        this.setSize(0.6f, 0.7f);

        this.wrappedTarget = new WrappedTarget(this, this);
        this.animation = new ResettingAnimation(this);
        // All three names refer to one ResettingAnimation object, so state set through one is seen
        // through the others.
        this.owner = this.motion = this.animation;
        this.task = this.wrappedTarget;
        this.movement = this.getNavigator();
        ((GroundNavigator) this.createBoundingBox()).setEnvironmentVisible(true);
        this.movement.setSpeed(2.5f);

        this.goals.addGoal(1, new ChanceTask(this));
        this.goals.addGoal(1, new ModelAnimation(this, 1.33));

        this.goals.addGoal(2, new TimedAttackTask(this, 1.0, Items.FOOD_ITEM, false));

        this.goals.addGoal(3, new WanderGoal(this, 0.8));

        // this.goals.addGoal(5, new AvoidTargetGoal(this)); (excluded yet: no carrot crop)
        this.goals.addGoal(5, new WanderAI(this, 0.6));

        this.goals.addGoal(11, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 10.0f));

        // Avoids entities matched by TypeFilterPredicate within a distance of 16, at speeds 1.33
        // and 1.33.
        this.avoidGoal = new AvoidEntityGoal(this, new TypeFilterPredicate(this), 16.0f, 1.33, 1.33);
        this.goals.addGoal(4, this.avoidGoal);

        // Starts at speed 0 through setHeadingAngle, so the navigator and motion helper stay still
        // until a hop sets a speed.
        this.setSpeed(0.0);
    }

    @Override
    protected float getJumpMotion() {
        // Jump strength is 0.5 when the move helper is active and its progress value lies more
        // than 0.5 above the feet; otherwise it is the volume of the current move kind, which
        // setState keeps equal to currentState.
        return this.animation.isActive() && this.animation.getProgress() > this.posY + 0.5 ? 0.5f : this.audioChannel.getVolume();
    }

    public void setTarget(AudioChannel target) {
        this.target = target;
    }
    
    public float getProgress(float partialTicks) {
        // Zero when no hop is armed, which also avoids dividing by zero; for example, tick 4,
        // partial 0.5 and targetTick 10 give 0.45.
        return this.targetTick == 0 ? 0 : (this.tick + partialTicks) / this.targetTick;
    }
    
    public void setHeadingAngle(double rad) {
        // The value is handed as a speed to the navigator and then to the motion helper, which
        // keeps its own offset, heading and spread.
        this.getNavigator().setSpeed(rad);
        this.motion.applyRandomSpread(this.motion.getOffset(), this.motion.getHeading(), this.motion.getSpread(), rad);
    }

    public void applyState(boolean enabled, AudioChannel channel) {
        super.setJumping(enabled);
        if (enabled) {
            // Hop speed is 1.5 times the move kind's speed; for example, a kind speed of 0.6 gives
            // 0.9.
            this.setHeadingAngle(1.5D * channel.getSpeed());
            // Plays the hop sound at step-height volume; the pitch ((a - b) * 0.2 + 1) * 0.8, with
            // a and b in [0, 1), lies between 0.64 and 0.96.
            this.setVelocity(this.getBaseVelocity(), this.getJitter(), ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F) * 0.8F);
        } else if (this.target == AudioChannel.UNSET) {
            // Only an unset target is replaced, so a kind given through setTarget survives
            // landing.
            this.target = AudioChannel.DEFAULT;
        }

        this.sitting = enabled;
    }
    
    public void reset(AudioChannel channel) {
        this.applyState(true, channel);
        // Arms the hop timer that applyDamping advances, using the channel's cooldown as the hop
        // length in ticks.
        this.targetTick = channel.getCooldown();
        this.tick = 0;
    }
    
    public boolean isSitting() {
        return this.sitting;
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Slot 18 holds the variant as one byte, starting at 0; getVariant and setVariant use it.
        this.dataWatcher.putData(18, Byte.valueOf((byte) 0));
    }

    /**
     * Picks the move kind first, so the landing delay and hop below use the kind chosen in this
     * update.
     */
    @Override
    public void updateEntity() {
        // Fast movement switches to running; otherwise fall back to wandering unless idle.
        if (this.owner.getMoveSpeed() > 0.8) {
            setState(EntityState.RUN);
        } else if (this.currentState != EntityState.IDLE) {
            // IDLE stays IDLE; any other kind drops back to WANDER when the move speed is at most
            // 0.8.
            setState(EntityState.WANDER);
        }
        if (this.pendingCount > 0) {
            // The landing delay counts down here and stops at 0; hops only start at 0.
            this.pendingCount--;
        }
        if (this.breedCooldown > 0) {
            // Drops by 0, 1 or 2 at random, then clamps, so a step of 2 from 1 ends at 0, not -1.
            this.breedCooldown -= this.random.nextInt(3);
            if (this.breedCooldown < 0) {
                this.breedCooldown = 0;
            }
        }
        if (this.onGround) {
            // The creature has just landed after being airborne last update, so the jump flag is
            // cleared and the landing delay loaded; for example, a delay of 10 lets the next hop
            // start on the tenth update after landing.
            if (!this.fleeing) {
                applyState(false, EntityState.FLEE);
                refreshState();
            }
            // Only variant 99 chases, because rollDice returns the variant, and only once the
            // landing delay is spent.
            if (rollDice() == 99 && this.pendingCount == 0) {
                ParticleEmitter nearby = findEmitter();
                // The target must be non-null and closer than 16.
                if ((nearby != null) && (distanceTo(nearby) < 16.0)) {
                    calculateHeading(nearby.posX, nearby.posZ);
                    this.owner.tryMoveTo(nearby.posX, nearby.posY, nearby.posZ, this.owner.getMoveSpeed());
                    // Begins a hop using the IDLE kind's speed and cooldown.
                    reset(EntityState.IDLE);
                    this.fleeing = true;
                }
            }
            WrappedTarget ai = (WrappedTarget)this.task;
            // A disabled jump helper means the creature is waiting on the ground, since
            // refreshState disables it on landing.
            if (!ai.isEnabled()) {
                if ((this.owner.isTerminal()) && (this.pendingCount == 0)) {
                    Path path = this.navigator.getPath();
                    // Default to the owner's current position when no further path point is available.
                    Vec32 target = new Vec32(this.owner.getPosX(), this.owner.getPosY(), this.owner.getPosZ());
                    // Uses the path's current point only while the index is still inside the path;
                    // otherwise the owner-position default stands.
                    if ((path != null) && (path.getCurrentPathIndex() < path.pathLength())) {
                        target = path.getPathPoint(this);
                    }
                    calculateHeading(target.xCoord, target.zCoord);
                    // Starts the next hop with the current move kind's speed and cooldown.
                    reset(this.currentState);
                }
            } else if (!ai.isActive()) {
                // Re-enables the jump helper when it is enabled but not active.
                enable();
            }
        }
        this.fleeing = this.onGround;
    }

    // no other reset
    public void onReset() {
    }

    private void calculateHeading(double dx, double dz) {
        // Converts the bearing to degrees and subtracts 90; a point straight along +x gives
        // atan2(0, d) = 0 and yaw -90, while one along +z gives 0.
        yaw = (float) (Math.atan2(dz - posZ, dx - posX) * 180.0D / Math.PI) - 90.0F;
    }

    private void enable() {
        wrappedTarget.setEnabled(true);
    }

    private void disable() {
        wrappedTarget.setEnabled(false);
    }

    private void loadDefaults() {
        pendingCount = createDefaults();
    }

    private void refreshState() {
        // The delay comes from currentState as set earlier in this update.
        loadDefaults();
        disable();
    }

    @Override
    public void applyDamping() {
        super.applyDamping();
        // Counts up towards targetTick; the status byte is only sent on the first tick.
        if (tick != targetTick) {
            // Status 1 goes out only on the server and only on the hop's first tick, so clients
            // restart their animation once per hop.
            if (tick == 0 && !world.isRemote) {
                world.sendEntityStatus(this, (byte) 1);
            }
            tick++;
        } else if (targetTick != 0) {
            // Reached when tick catches up; targetTick 10 takes ten increments, then this update
            // clears both to 0, the resting state where nothing happens.
            tick = 0;
            targetTick = 0;
        }
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0D); // chosen for this build
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.3F); // chosen for this build
    }

    @Override
    public void writeNbt(NbtCompound nbt) {
        super.writeNbt(nbt);
        // Saves the variant and breed cooldown under encoded keys, and readNbt must decode the
        // same strings.
        nbt.set(StringDecoder.decode("ZmVlNmUwOWQzODg3YjZiMWU0Mzg1MDdkMTAxMGZmNDIxMWU1ZDJmSOSC"), getTick());
        nbt.set(StringDecoder.decode("NDdjZTU0OTNiMjYyOTlkNTY0NjJmNzIwMDFlYWZjYzg3NWQxYzlkN2Q3OWE2SOSC"), breedCooldown);
    }

	@Override
	public void readNbt(final NbtCompound nbt) {
		super.readNbt(nbt);
		// Goes through setVariant, so a saved 99 reinstalls the hostile tasks and name on load.
		apply(nbt.getInt(StringDecoder.decode("ZmVlNmUwOWQzODg3YjZiMWU0Mzg1MDdkMTAxMGZmNDIxMWU1ZDJmSOSC")));
		breedCooldown = nbt.getInt(StringDecoder.decode("NDdjZTU0OTNiMjYyOTlkNTY0NjJmNzIwMDFlYWZjYzg3NWQxYzlkN2Q3OWE2SOSC"));
	}

	protected String describe2() {
		return StringDecoder.decode("NWJhNzY1OGEyM2I3NTM3ZmYxZjZiOGVlYmVjMzEwNGZmZjU2OThiSOSC");
	}

	@Override
	protected String getAltKey() {
		return StringDecoder.decode("YTRhZTgyNTlkMTRhZTE1NDgxNmY4ZWM3MzIxOWJkYmI0NjMzNGZkOWMzMzJiSOSC");
	}

	@Override
	protected String getSoundKey() {
		return StringDecoder.decode("ZjI1NTBkMmNkYTgxODExZWJjOTkzYzY1ODViM2NiOGVmSOSC");
	}

	@Override
	protected String getTypeKey() {
		return StringDecoder.decode("NGM0ZGI4NDZiNzhlYmJmNjNlM2YyNWYyNzNhOTRjYjg1MzA4MGE0N2NmNGI1SOSC");
	}

	// the rabbit's attack (attackEntityAsMob)
	public boolean accepts(final AbstractAnimatedWidget c) {
		// State 99 plays a sound and hits harder
		if (getState() == 99) {
			// The pitch (a - b) * 0.2 + 1 ranges from 0.8 to 1.2; damage is 8 here against 3
			// below.
			playSound(StringDecoder.decode("YTkyNDU5ZThmYzcyMjBjZDJhYWNjYzM4YjE5MmVlYWQ5MDQ3M2UySOSC"),
					1.0f,
					(random.nextFloat() - random.nextFloat()) * 0.2f + 1.0f);
			return c.receive(StyleModifier.from(this), 8.0f);
		}
		return c.receive(StyleModifier.from(this), 3.0f);
	}

	// armour points
	public int getArmorValue() {
		return getState() == 99 ? 8 : 0;
	}

	@Override
	public boolean receive(final StyleModifier c, final float f) {
		// Sources for which isEligible is true are refused with false before any superclass damage
		// handling.
		return ignores(c) ? false : super.receive(c, f);
	}

	@Override
	protected void dropExtraLoot() {
		dropItem(new ItemStack(ItemRegistry.LOOT_ITEM, 1), 0.0f);
	}

    @Override
    protected void onVisibilityChanged(boolean recentlyHit,
            int lootingLevel) {
        // lootingLevel must be at least 0, since Random.nextInt throws for a bound of 0 or less;
        // with looting 2 the count is 0 to 1 plus 0 to 2, giving 0 to 3 hides.
        int commonCount = rand.nextInt(2)
                + rand.nextInt(1
                + lootingLevel);
        for (int j = 0; j < commonCount; j++) {
            dropItem(Items.HIDE,
                    1);
        }
        // Drops zero or one meat, cooked if the creature is on fire.
        int meatCount = rand.nextInt(2);
        for (int k = 0; k < meatCount; k++) {
            if (isBurning()) {
                dropItem(Items.COOKED_MEAT,
                        1);
            } else {
                dropItem(Items.RAW_MEAT,
                        1);
            }
        }
    }

    private boolean isBreedingFood(EntryRegistry5 item) {
        // Reference comparisons, so only these three exact items count.
        return item == Items.FOOD_ITEM
                || item
                == Items.RARE_FOOD_ITEM
                || item
                == EntryRegistry5.getByKey(Blocks.FLOWER);
    }

    public FelineEntity copyFrom(ScrollBarBase entity) {
        FelineEntity copy = new FelineEntity(world);
        // A partner of another type leaves the child's variant untouched here.
        if (entity instanceof FelineEntity) {
            // The offspring takes the variant of one parent at random
            copy.setVariant(rand.nextBoolean()
                    ? getVariant()
                    : ((FelineEntity) entity)
                    .getVariant());
        }
        return copy;
    }

    @Override
    public boolean isSpawnEgg(ItemStack itemstack) {
        // A null stack is rejected before getItem is called.
        return itemstack != null
                && isBreedingFood(itemstack.getItem());
    }

    public int getVariant() {
        // Read back as a byte, so setVariant values outside -128 to 127 wrap.
        return dataWatcher.getByte(18);
    }

    public void setVariant(int i) {
        // Variant 99 drops the passive task and turns the creature hostile
        if (i == 99) {
            // Each call with 99 repeats these additions, while the byte below is written for any
            // value.
            tasks.removeGoal(avoidGoal);
            tasks.addTask(4,
                    new ScaledScoreRule(this));
            targetTasks.addTask(1,
                    new AbstractCacheNode(this, false));
            targetTasks.addTask(2,
                    new WanderGoal7(this, AbstractHighlightWidget.class, true));
            targetTasks.addTask(2,
                    new WanderGoal7(this, AnimationState.class, true));
            if (!hasCustomName()) {
                // An existing custom name is kept.
                setCustomName(TextUtils.translate(StringDecoder.decode("MzMwYzAzYzYwYTA1NDFkYjFmODBhZTU5M2Q1YjM5ZGJmNDU0SOSC")));
            }
        }
        dataWatcher.updateObject(18,
                Byte.valueOf((byte) i));
    }

    @Override
    public Marker5 applyRandomSpread(TimeLevel level, Marker5 data) {
        Marker5 result = super.applyRandomSpread(level, data);
        // Gives a random variant of 0 to 5 when the result carries no count, so 99 never comes
        // from here.
        int nextInt = random.nextInt(6);
        boolean fromGroup = false;
        if (result instanceof CountedValue) {
            // A CountedValue from the superclass supplies the variant, and such spawns are made
            // young with age -24000.
            nextInt = ((CountedValue) result).count;
            fromGroup = true;
        } else {
            // Returned as the group data carrying the chosen variant.
            result = new CountedValue(nextInt);
        }
        apply(nextInt);
        if (fromGroup) {
            setAgeTicks(-24000);
        }
        return result;
    }

    final boolean isBreedReady() {
        return this.breedCooldown == 0;
    }

    protected int getSourceCount() {
        return source.getCount();
    }

    protected void spawnFeedParticles() {
        // one particle at a random point inside the body's bounds
        world.spawnParticle(ParticleType.BLOCK_DUST, posX + random.nextFloat() * width * 2.0F - width, posY + 0.5 + random.nextFloat() * height, posZ + random.nextFloat() * width * 2.0F - width, 0.0, 0.0, 0.0, Box.getStateId(Blocks.FLOWER.getDefaultState()));
        // Starts the breeding cooldown, so isBreedReady is false until updates wear it to 0.
        this.breedCooldown = 100;
    }

    @Override
    public void onEvent(byte b) {
        if (b == 1) {
            playEventEffect();
            // The client side of status 1 is a ten-tick hop timer restarted from 0, which
            // getProgress turns into 0 to 1 for the model.
            this.targetTick = 10;
            this.tick = 0;
        } else {
            // Other status bytes go to the superclass.
            super.onEvent(b);
        }
    }

    @Override
    public ScrollBarBase derive(ScrollBarBase value) {
        return deriveFrom(value);
    }

    // --- the rabbit's own fields and the names this file reads things by ---

    /** The jump helper (hops on request) and the move helper, under the names read above. */
    private WrappedTarget wrappedTarget;
    private ResettingAnimation animation;
    private ResettingAnimation owner;
    private ResettingAnimation motion;
    private ActivationState task;
    private CacheConfig movement;
    /** The move kind it was told (setTarget) and the one it hops by now. */
    private AudioChannel target;
    private AudioChannel currentState = AudioChannel.WANDER;
    /** Ticks left on the ground before the next hop; the hop's animation tick and length. */
    private int pendingCount;
    private int tick;
    private int targetTick;
    /**
     * Same Random object as random, so both draw from one sequence.
     */
    protected final java.util.Random rand = this.random;
    /** The food stack it was last fed from (none kept in this build: nothing sets it). */
    private ItemStack source;

    @Override
    protected CacheConfig createNavigator(World2 world) {
        return new GroundNavigator(this, world);
    }

    @Override
    public LookHelper getMoveControl() {
        // Falls back to the superclass helper while the field is still null, before the
        // constructor assigns it.
        return this.animation != null ? this.animation : super.getMoveControl();
    }

    @Override
    public ActivationState getJumpHelper() {
        return this.wrappedTarget != null ? this.wrappedTarget : super.getJumpHelper();
    }

    /** A hop also pushes it forward by the speed it moves at (it barely steers in the air). */
    @Override
    public void jump() {
        // After the normal jump, a positive move-helper speed adds a forward push through
        // moveWithHeading; zero or negative adds none.
        super.jump();
        double speed = this.animation.getSpeed();
        if (speed > 0.0D) {
            this.moveWithHeading(0.0F, (float) speed);
        }
    }

    private CacheConfig createBoundingBox() {
        return this.getNavigator();
    }

    /** The walk speed of its hops (setHeadingAngle), under the names the constructor and helpers use. */
    public void setSpeed(double speed) {
        this.setHeadingAngle(speed);
    }

    public void setProgress(double speed) {
        this.setHeadingAngle(speed);
    }

    /** Whether it is in a hop (the jump flag is set). */
    public boolean isFinished() {
        return this.jumping;
    }

    private void setState(AudioChannel state) {
        this.currentState = state;
        // Both fields are set together, so the jump strength in getJumpMotion follows the current
        // move kind.
        this.audioChannel = state;
    }

    /** The landing delay of the kind it moves by now. */
    private int createDefaults() {
        // The landing delay in updates, read after this update's setState.
        return this.currentState.getDelay();
    }

    /** The variant (99: the hostile one) under the names read above. */
    private int rollDice() {
        // These forwarders return the variant byte.
        return this.getVariant();
    }

    private int getState() {
        return this.getVariant();
    }

    private int getTick() {
        return this.getVariant();
    }

    private void apply(int variant) {
        // Routes through setVariant so that the side effects for 99 apply.
        this.setVariant(variant);
    }

    /** How far through its hop it is (0 to 1), for the model; the partial tick given. */
    public float getAnimationProgress(float partialTicks) {
        return this.getProgress(partialTicks);
    }

    public int getSkinType() {
        return this.getVariant();
    }

    private ParticleEmitter findEmitter() {
        return this.getTarget();
    }

    /** The hop sound at the mob's volume. */
    private String getBaseVelocity() {
        return this.describe2();
    }

    private float getJitter() {
        // The step height is used as the hop sound's volume.
        return this.getStepHeight();
    }

    private void setVelocity(String sound, float volume, float pitch) {
        this.playSound(sound, volume, pitch);
    }

    @Override
    public boolean attackEntityAsMob(ParticleEmitter target) {
        return this.accepts(target);
    }

    private boolean ignores(StyleModifier source) {
        return this.isEligible(source);
    }

    private boolean isBurning() {
        return this.isOnFire();
    }

    private ConfigApplier dropItem(ItemStack stack, float offsetY) {
        return this.dropStack(stack, offsetY);
    }

    @Override
    public ScrollBarBase createChild(ScrollBarBase partner) {
        return this.copyFrom(partner);
    }

    private ScrollBarBase deriveFrom(ScrollBarBase partner) {
        return this.copyFrom(partner);
    }

    private void setAgeTicks(int age) {
        this.setAge(age);
    }

    /** A hatched rabbit (spawn egg, spawner) picks its variant here. */
    @Override
    public GroupData getMarker(GroupData groupData) {
        // World difficulty and total time fill the TimeLevel; group data of another type is passed
        // on as null.
        return this.applyRandomSpread(new TimeLevel(this.world.getDifficulty(), this.world.getTotalTime(), 0L, 0.0F), groupData instanceof Marker5 ? (Marker5) groupData : null);
    }

    /** A puff of dust under its feet as it starts a hop (status 1). */
    private void playEventEffect() {
        // Looks at the block 0.2 below the feet, and air gives no particles.
        Box below = this.world.getBlockState(new Vec3(this.posX, this.posY - 0.2D, this.posZ)).getBlock();
        if (below != Blocks.AIR) {
            // Spawns one dust particle within half a width of the centre, just above the feet,
            // drifting up at 0.1.
            this.world.spawnParticle(ParticleType.BLOCK_DUST, this.posX + (this.random.nextFloat() - 0.5D) * this.width, this.posY + 0.1D, this.posZ + (this.random.nextFloat() - 0.5D) * this.width, 0.0D, 0.1D, 0.0D, Box.getStateId(below.getDefaultState()));
        }
    }
}
