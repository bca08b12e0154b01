package unnamed;

public class FelineEntity extends AbstractEntity {

    private AvoidEntityGoal avoidGoal;

    private int tickCounter = 0;
    private int attackCooldown = 0;
    private boolean sitting = false;
    private boolean fleeing = false;
    private int idleTicks = 0;
    private AudioChannel audioChannel = AudioChannel.DEFAULT;
    private int breedCooldown = 0;
    private AbstractHighlightWidget highlight = null;
    private static final String CLASS_ID = "CL_00002242";

    public FelineEntity(World2 world) {
        super(world);
        this.setSize(0.6f, 0.7f);

        this.wrappedTarget = new WrappedTarget(this, this);
        this.animation = new ResettingAnimation(this);
        ((GroundNavigator) this.createBoundingBox()).setEnvironmentVisible(true);
        this.movement.setSpeed(2.5f);

        this.goals.addGoal(1, new ChanceTask(this));
        this.goals.addGoal(1, new ModelAnimation(this, 1.33));

        this.goals.addGoal(2, new TimedAttackTask(this, 1.0, AttackTiming.DEFAULT_DELAY, false));

        this.goals.addGoal(3, new WanderGoal(this, 0.8));

        this.goals.addGoal(5, new AvoidTargetGoal(this));
        this.goals.addGoal(5, new WanderAI(this, 0.6));

        this.goals.addGoal(11, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 10.0f));

        this.avoidGoal = new AvoidEntityGoal(this, new TypeFilterPredicate(this), 16.0f, 1.33, 1.33);
        // The same instance is kept in avoidGoal as well as registered here.
        this.goals.addGoal(4, this.avoidGoal);

        this.setSpeed(0.0);
    }

    @Override
    protected float getStepHeight() {
        // Step height is 0.5 only while the animation is active and its progress exceeds groundY +
        // 0.5; with groundY at 64, progress must pass 64.5. Otherwise the audio channel's volume
        // is returned, so changing audioChannel changes step height.
        return this.animation.isActive() && this.animation.getProgress() > this.groundY + 0.5 ? 0.5f : this.audioChannel.getVolume();
    }

    public void setTarget(AudioChannel target) {
        this.target = target;
    }
    
    public float getProgress(float partialTicks) {
        // Zero cooldown returns 0 instead of dividing by zero; e.g. tick 5, partial 0.5, cooldown
        // 10 gives 0.55.
        return this.attackCooldown == 0 ? 0 : (this.tickCounter + partialTicks) / this.attackCooldown;
    }
    
    public void setHeadingAngle(double rad) {
        this.getTracker().isWithinRadius(rad);
        this.motion.applyRandomSpread(this.motion.getOffset(), this.motion.getHeading(), this.motion.getSpread(), rad);
    }

    public void applyState(boolean enabled, AudioChannel channel) {
        super.applySitting(enabled);
        if (enabled) {
            this.setHeadingAngle(1.5D * channel.getSpeed());
            // The last factor falls between 0.64 and 0.96.
            this.setVelocity(this.getBaseVelocity(), this.getJitter(), ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F) * 0.8F);
        } else if (this.target == AudioChannel.UNSET) {
            this.target = AudioChannel.DEFAULT;
        }

        this.sitting = enabled;
    }
    
    public void reset(AudioChannel channel) {
        this.applyState(true, channel);
        // Cooldown and counter restart after the state change, so progress begins at 0.
        this.attackCooldown = channel.getCooldown();
        this.tickCounter = 0;
    }
    
    public boolean isSitting() {
        return this.sitting;
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.putData(18, Byte.valueOf((byte) 0));
    }

    @Override
    public void updateEntity() {
        // Fast movement switches to running; otherwise fall back to wandering unless idle.
        if (this.owner.getMoveSpeed() > 0.8) {
            setState(EntityState.RUN);
        } else if (this.currentState != EntityState.IDLE) {
            setState(EntityState.WANDER);
        }
        // Counts down one per tick; the emitter and path steps below wait until it reaches zero.
        if (this.pendingCount > 0) {
            this.pendingCount--;
        }
        if (this.breedCooldown > 0) {
            // Drains 0, 1 or 2 per tick at random, then is clamped, so a cooldown of 1 hit by a
            // roll of 2 ends at 0, not -1.
            this.breedCooldown -= this.random.nextInt(3);
            if (this.breedCooldown < 0) {
                this.breedCooldown = 0;
            }
        }
        if (this.scared) {
            if (!this.fleeing) {
                applyState(false, EntityState.FLEE);
                refreshState();
            }
            if (rollDice() == 99 && this.pendingCount == 0) {
                ParticleEmitter nearby = findEmitter();
                if ((nearby != null) && (distanceTo(nearby) < 16.0)) {
                    calculateHeading(nearby.position, nearby.velocity);
                    this.owner.tryMoveTo(nearby.position, nearby.elevation, nearby.velocity, this.owner.getMoveSpeed());
                    reset(EntityState.IDLE);
                    this.fleeing = true;
                }
            }
            // Throws ClassCastException if task is not a WrappedTarget.
            WrappedTarget ai = (WrappedTarget)this.task;
            if (!ai.isEnabled()) {
                if ((this.owner.isTerminal()) && (this.pendingCount == 0)) {
                    Path path = this.navigator.getPath();
                    // Default to the owner's current position when no further path point is available.
                    Vec32 target = new Vec32(this.owner.getPosX(), this.owner.getPosY(), this.owner.getPosZ());
                    if ((path != null) && (path.getCurrentPathIndex() < path.pathLength())) {
                        target = path.getPathPoint(this);
                    }
                    calculateHeading(target.xCoord, target.yCoord);
                    reset(this.currentState);
                }
            } else if (!ai.isActive()) {
                enable();
            }
        }
        // Carrying scared over into fleeing makes the flee transition above run only on the first
        // tick of a scare.
        this.fleeing = this.scared;
    }

    @Override
    public void onReset() {
    }

    private void calculateHeading(double dx, double dz) {
        // Degrees from origin towards (dx, dz), minus 90; e.g. dx - originX = 0 and dz - originY =
        // 1 give atan2 = 90 degrees, so heading 0.
        heading = (float) (Math.atan2(dz - originY, dx - originX) * 180.0D / Math.PI) - 90.0F;
    }

    private void enable() {
        ((HostileGroup) owner).setEnabled(true);
    }

    private void disable() {
        ((HostileGroup) owner).setEnabled(false);
    }

    private void loadDefaults() {
        defaults = createDefaults();
    }

    private void refreshState() {
        loadDefaults();
        disable();
    }

    @Override
    public void applyDamping() {
        super.applyDamping();
        // Counts up towards targetTick; the status byte is only sent on the first tick.
        if (tick != targetTick) {
            // Only the non-remote side schedules the tick.
            if (tick == 0 && !invoker.isRemote) {
                invoker.scheduleTick(this, (byte) 1);
            }
            tick++;
        } else if (targetTick != 0) {
            tick = 0;
            targetTick = 0;
        }
    }

    @Override
    protected void onUpdate() {
        super.onUpdate();
        setAttribute(Tuning.baseSpeed).setValue(10.0D);
        setAttribute(Tuning.offset).setValue(0.3F);
    }

    @Override
    public void saveToNbt(NbtCompound nbt) {
        super.saveToNbt(nbt);
        nbt.set(StringDecoder.decode("ZmVlNmUwOWQzODg3YjZiMWU0Mzg1MDdkMTAxMGZmNDIxMWU1ZDJmSOSC"), getTick());
        nbt.set(StringDecoder.decode("NDdjZTU0OTNiMjYyOTlkNTY0NjJmNzIwMDFlYWZjYzg3NWQxYzlkN2Q3OWE2SOSC"), minBreedTicks);
    }

	@Override
	public void readNbt(final NbtCompound nbt) {
		// Base fields are restored before this class reads its own keys.
		super.readNbt(nbt);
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

	@Override
	public boolean accepts(final AbstractAnimatedWidget c) {
		// State 99 plays a sound and hits harder
		if (getState() == 99) {
			playSound(StringDecoder.decode("YTkyNDU5ZThmYzcyMjBjZDJhYWNjYzM4YjE5MmVlYWQ5MDQ3M2UySOSC"),
					1.0f,
					(random.nextFloat() - random.nextFloat()) * 0.2f + 1.0f);
			return c.receive(StyleModifier.from(this), 8.0f);
		}
		return c.receive(StyleModifier.from(this), 3.0f);
	}

	@Override
	public int getOffset() {
		// State 99 replaces the inherited offset with a fixed 8.
		return getState() == 99 ? 8 : super.getOffset();
	}

	@Override
	public boolean receive(final StyleModifier c, final float f) {
		// Ignored modifiers return false without ever reaching the base handler.
		return ignores(c) ? false : super.receive(c, f);
	}

	@Override
	protected void initialize() {
		dropItem(new ItemStack(ItemRegistry.LOOT_ITEM, 1), 0.0f);
	}

    @Override
    protected void dropFewItems(boolean recentlyHit,
            int lootingLevel) {
        // Range is 0 to 1 + lootingLevel; with looting 2 that is 0 to 3 hides. lootingLevel must
        // not be negative, since nextInt needs a positive bound.
        int commonCount = rand.nextInt(2)
                + rand.nextInt(1
                + lootingLevel);
        for (int j = 0; j < commonCount; j++) {
            dropItem(Items.HIDE,
                    1);
        }
        // Looting has no effect here, so this gives 0 or 1 meat.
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

    private boolean isBreedingFood(Item item) {
        return item == Items.FOOD_ITEM
                || item
                == Items.RARE_FOOD_ITEM
                || item
                == Item.getItemFromBlock(Blocks.FOOD_BLOCK);
    }

    public FelineEntity copyFrom(ScrollBarBase entity) {
        // If the partner is not a FelineEntity, the copy keeps its default variant.
        FelineEntity copy = new FelineEntity(world);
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
    public boolean isBreedingItem(ItemStack itemstack) {
        return itemstack != null
                && isBreedingFood(itemstack.getItem());
    }

    public int getVariant() {
        return dataWatcher.getByte(18);
    }

    public void setVariant(int i) {
        // Variant 99 drops the passive task and turns the creature hostile
        if (i == 99) {
            // Each call with 99 adds another set of these goals.
            tasks.removeTask(passiveTask);
            tasks.addTask(4,
                    new MeleeAttackGoal(this));
            targetTasks.addTask(1,
                    new HurtByTargetGoal(this, false));
            targetTasks.addTask(2,
                    new NearestTargetGoal(this, PlayerEntity.class, true));
            targetTasks.addTask(2,
                    new NearestTargetGoal(this, HostileEntity.class, true));
            // An existing custom name is kept.
            if (!hasCustomName()) {
                setCustomName(Localization.translate(StringDecoder.decode("MzMwYzAzYzYwYTA1NDFkYjFmODBhZTU5M2Q1YjM5ZGJmNDU0SOSC")));
            }
        }
        // Only the low byte is stored, so values outside -128 to 127 come back changed from
        // getVariant.
        dataWatcher.updateObject(18,
                Byte.valueOf((byte) i));
    }

    @Override
    public Marker5 applyRandomSpread(TimeLevel level, Marker5 data) {
        Marker5 result = super.applyRandomSpread(level, data);
        int nextInt = random.nextInt(6);
        boolean fromGroup = false;
        // A CountedValue from the superclass replaces the random roll (0 to 5) with its count;
        // otherwise the roll is wrapped in a new CountedValue and returned.
        if (result instanceof CountedValue) {
            nextInt = ((CountedValue) result).count;
            fromGroup = true;
        } else {
            result = new CountedValue(nextInt);
        }
        apply(nextInt);
        // Age is set to -24000 only when the count came from that existing value.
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
        world.spawnParticle(ParticleType.BLOCK_DUST, posX + random.nextFloat() * width * 2.0F - width, posY + 0.5 + random.nextFloat() * height, posZ + random.nextFloat() * width * 2.0F - width, 0.0, 0.0, 0.0, StateIds.idOf(BlockTypes.CROP.withStage(7)));
        // This makes isBreedReady false.
        this.breedCooldown = 100;
    }

    @Override
    public void onEvent(byte b) {
        if (b == 1) {
            playEventEffect();
            this.attackCooldown = 10;
            this.tickCounter = 0;
        } else {
            super.onEvent(b);
        }
    }

    @Override
    public ScrollBarBase derive(ScrollBarBase value) {
        return deriveFrom(value);
    }
}
