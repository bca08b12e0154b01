package unnamed;

public class AnimationState extends AbstractUuidEntity {
    private float moveSpeed;
    private float attackDamage;
    private boolean canBreakDoors;
    private boolean isAggressive;
    private float followRange;
    private float attackRange;
   private static final String ID = "CL_00001654";

   /**
    * Registers goals in goalSelector and targeting goals in targetSelector. Each selector numbers
    * its priorities separately, starting from 1.
    */
   public AnimationState(World2 world) {
      super(world);
      this.setSize(0.6F, 0.8F);
      ((VoxelRayTracer)this.createResult()).setFilled(true);
      this.goalSelector.addGoal(1, new ChanceTask(this));
      // Priority 2 uses the inherited presetGoal field rather than a new instance, so this is the
      // same object the superclass holds.
      this.goalSelector.addGoal(2, this.presetGoal);
      this.goalSelector.addGoal(3, new FollowEntityGoal(this, 0.4F));
      this.goalSelector.addGoal(4, new WanderGoal4(this, 1.0D, true));
      this.goalSelector.addGoal(5, new PathGoalNode(this, 1.0D, 10.0F, 2.0F));
      this.goalSelector.addGoal(6, new WanderGoal(this, 1.0D));
      this.goalSelector.addGoal(7, new WanderAI(this, 1.0D));
      // this.goalSelector.addGoal(8, new TimedTargetTask(this, 8.0F)); (excluded yet: no EntityTask/TargetEntity)
      this.goalSelector.addGoal(9, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0F));
      // This goal shares priority 9 with the one above.
      this.goalSelector.addGoal(9, new CirclePlacement(this));
      this.targetSelector.addGoal(1, new SlotHandler(this));
      this.targetSelector.addGoal(2, new SlotTicker(this));
      this.targetSelector.addGoal(3, new AbstractCacheNode(this, true));
      this.targetSelector.addGoal(4, new FilteredTargetSearch(this, AbstractEntity.class, false, new TypeMatchPredicate2(this)));
      this.targetSelector.addGoal(5, new WanderGoal7(this, WanderingMob3.class, false));
      this.setFlagged(false);
   }

    @Override
    protected void initAttributes() {
        super.initAttributes();
            setDelay(Timings.START_DELAY).setFadeTime(0.30000001192092896);

            if(isFlagged()) {
                this.setDelay(Timings.LONG_DELAY).setFadeTime(20.0D);
            } else {
                this.setDelay(Timings.LONG_DELAY).setFadeTime(8.0D);
            }
        resetTimer().register(Timings.LOOP_DELAY);

            setDelay(Timings.LOOP_DELAY).setFadeTime(2.0D);
    }

    @Override
    public void setTarget(ParticleEmitter target) {
        super.setTarget(target);

        // A null target always disables; a non-null target re-enables only unflagged instances, so
        // a flagged one keeps its current state.
        if (target == null) {
            setEnabled(false);
        } else if (!isFlagged()) {
            setEnabled(true);
        }
    }

    @Override
    protected void initTracker() {

        // Slot 18 must match the weight slot registered in registerData.
        dataTracker.updateData(18, Float.valueOf(getWeight()));
    }

    @Override
    protected void entityInit() {
        super.entityInit();

        // initTracker later refreshes this slot with the current weight.
        dataTracker.setData(18, new Float(getWeight()));
        dataTracker.setData(19, new Byte((byte) 0));
        dataTracker.setData(20, new Byte((byte) DyeColor.RED.getId())); // collar colour chosen for this build
    }

    @Override
    protected void playStepSound(Vec3 position, Box box) {
        playSound(StringDecoder.decode("ZWQ0ZjFmNjI0NTM0ZjBiYWRmOTliM2Y1OGU0NTgzNWZmY2UzNWJlSOSC"), 0.15F, 1.0F);
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        // These keys must match the ones read in readFromTag, or saved values are not restored.
        tag.putBoolean(StringDecoder.decode("ZDY4ZDZkNTkzMzMwMGQzMTkyNTFmYmJmM2I4NWQzZDA4Y2MxMzkwSOSC"),
                hasFlag());
        // The layer id is stored as one byte, so ids outside -128..127 wrap on save.
        tag.putByte(StringDecoder.decode("ZmEzNDAxMDcwN2NiNzJkYjNhYTNlOTE5M2NlYzQzNDQ3SOSC"),
                (byte) getLayer()
                .getId());
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        setEnabled3(tag.getBoolean(
                StringDecoder.decode("ZDY4ZDZkNTkzMzMwMGQzMTkyNTFmYmJmM2I4NWQzZDA4Y2MxMzkwSOSC")));
        // Type 99 accepts any numeric tag. If the key is absent, the current layer is kept.
        if (tag.contains(StringDecoder.decode("ZmEzNDAxMDcwN2NiNzJkYjNhYTNlOTE5M2NlYzQzNDQ3SOSC"),
                99)) {
            setLayer(DyeColor.fromId(
                            tag.getByte(StringDecoder.decode("ZmEzNDAxMDcwN2NiNzJkYjNhYTNlOTE5M2NlYzQzNDQ3SOSC"))));
        }
    }

    @Override
    protected String getAmbientSound() {
        // hasFlag takes precedence. Otherwise about one call in three (nextInt(3) == 0) picks one
        // of the two middle keys, and the rest return the last key.
        return hasFlag() ? StringDecoder.decode("NzM3NTIwZmEzOGFjNzQwODNiODk5ODI4NDM3NzY0ZWJmOWNjYWMxNjQyMmQySOSC") :
                (random.nextInt(3) == 0 ? (isFlagged() && dataTracker.getFloat(18) < 10.0F ? StringDecoder.decode("NDc5YTRmNTdiMGUyYWMzMmM5Njk1MzNjMTk5NDVjNDgwZTczZWMxY2YwSOSC") : StringDecoder.decode("YjNjZjNjZjAzNGJiZTUxOGE5ZTUyMmQ4ZjM0NzM0ZjhkMDk0YzNhNjY4SOSC")) : StringDecoder.decode("NGZjODYxMmQzZWY3NjczMDhjZGFhYzM1NWQyNmZlNTAzYTlhZDQyOTMyNzYySOSC"));
    }

    @Override
    protected String getHurtSound() {
        return StringDecoder.decode("OWE0M2E4ZDI5MTU0MGM5ODAzNDcyYjBjZDJhMGJlMGVmZjJjMzcyOGZiN2ZhSOSC");
    }

    @Override
    protected String getDeathSound() {
        return StringDecoder.decode("MDQ2ZjNjYmFkODhlNDQzOWE4OWFkOWI5MDdkZDU0ZWU4YTFmSOSC");
    }

    @Override
    protected float getStepHeight() {
        return 0.4F;
    }

    @Override
    protected EntryRegistry5 getRegistryEntry() {
        return EntryRegistry5.byId(-1);
    }

    @Override
    public void tick() {
        super.tick();
        this.prevTiltProgress = this.tiltProgress;
        if (this.isTilting()) {
            // Closes 40% of the remaining gap each tick, easing toward 1 or 0 without reaching it.
            this.tiltProgress += (1.0F - this.tiltProgress) * 0.4F;
        } else {
            this.tiltProgress += (0.0F - this.tiltProgress) * 0.4F;
        }

        // Getting wet cancels any shake and resets its timers.
        if (this.isWet()) {
            this.wet = true;
            this.shaking = false;
            this.shakeTime = 0.0F;
            this.prevShakeTime = 0.0F;
        } else if ((this.wet || this.shaking) && this.shaking) {
            // shakeTime is 0 only on a shake's first tick, so the sound plays once.
            if (this.shakeTime == 0.0F) {
                this.playSound(StringDecoder.decode("MTE0NWRkNjE1NjViYzdjM2RkNTIyNjU1MzViNjI5N2MzZTYzOTI3OGZiSOSC"),
                        this.getSoundVolume(),
                        (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F);
            }

            this.prevShakeTime = this.shakeTime;
            this.shakeTime += 0.05F;
            // At 0.05 per tick, a shake lasts about 41 ticks.
            if (this.prevShakeTime >= 2.0F) {
                this.wet = false;
                this.shaking = false;
                this.prevShakeTime = 0.0F;
                this.shakeTime = 0.0F;
            }

            // Splash particles around the body while the shake is in progress
            if (this.shakeTime > 0.4F) {
                float spread = (float) this.getBoundingBox().minY;
                // Peaks at 7 near shakeTime 0.9; past 1.4 the sine turns negative and nothing
                // spawns.
                int count = (int) (MathUtil.sin((this.shakeTime - 0.4F) * 3.1415927F) * 7.0F);

                for (int index = 0; index < count; index++) {
                    float offsetX = (this.random.nextFloat() * 2.0F - 1.0F) * this.width * 0.5F;
                    float offsetY = (this.random.nextFloat() * 2.0F - 1.0F) * this.width * 0.5F;
                    this.world.spawnParticle(ParticleType.SPLASH, this.posX + offsetX, spread + 0.8F,
                            this.posZ + offsetY, this.motionX, this.motionY, this.motionZ, new int[0]);
                }
            }
        }
    }
	public boolean canBreakDoors() {
		return canBreakDoors;
	}

	public float computeScaleFactor(float ang1) {
		// An interpolated value of 0 gives 0.75, and 2 gives 1.0.
		return 0.75F + 0.25F * ((prevShakeTime + (shakeTime - prevShakeTime) * ang1) / 2.0F);
	}

	public float computeArc(float ang1, float ang2) {
		// Interpolated progress, clamped to [0, 1]
		float f2 = (prevShakeTime + (shakeTime - prevShakeTime) * ang1 + ang2) / 1.8f;
		if (f2 < 0.0F)
			f2 = 0.0F;
		else if (f2 > 1.0F)
			f2 = 1.0F;
		return MathUtil.wave(f2 * 3.1415927F) * MathUtil
				.wave(f2 * 3.1415927F * 11.0F) * 0.15F * 3.1415927F;
	}

	public float computeRadius(float ang) {
		return (prevTiltProgress + (tiltProgress - prevTiltProgress) * ang) * 0.15F * 3.1415927F;
	}

/* (excluded yet: movement scale, delay, damage)
	@Override
	public float getMovementScale() {
		return baseSpeed * 0.8F;
	}

	@Override
	public int getDelay() {
		return isStationary() ? 20 : super.getDelay();
	}

	@Override
	public boolean reduceDamage(StyleModifier notExcluded, float damage) {
		if (isExcluded(notExcluded)) {
			return false;
		}
		AbstractAnimatedWidget attacker = notExcluded.getEntity();
		// The animator is switched off for every non-excluded hit, even if the superclass then
		// rejects the damage.
		animator.setActive(false);
		if (attacker != null) {
			if (!(attacker instanceof AbstractHighlightWidget) && !(attacker instanceof ClientSettingsWriter)) {
				// Damage from any source other than those two types, or with no attacker entity,
				// is roughly halved toward 1: 9 becomes 5, 1 stays 1.
				damage = (damage + 1.0F) / 2.0F;
			}
		}
		return super.reduceDamage(notExcluded, damage);
	}
*/

	@Override
	public boolean attackEntityAsMob(ParticleEmitter goal) {
		boolean t = goal.reduceDamage(StyleModifier.fromTextOnly(this),
				(int) getSetting(Constants.SHARED_SETTINGS).getTicks());
		if (t) {
			onSpawned(this, goal);
		}
		return t;
	}

	@Override
	public void setFlagged(boolean newFlag) {
		super.setFlagged(newFlag);
		if (newFlag) {
			getSetting(Constants.BASE_SETTINGS).setDuration(20.0);
		} else {
			getSetting(Constants.BASE_SETTINGS).setDuration(8.0);
		}
		getSetting(Constants.SHARED_SETTINGS).setDuration(4.0);
	}

	@Override
	public boolean trySpawn(AbstractHighlightWidget user) {
		ItemStack stack = user.inventory.getCurrentItem();
		if (isFlagged()) {
			if (!(stack == null)) {
				if (stack.getItem() instanceof ParticleEmitter3) {
					ParticleEmitter3 emitter = (ParticleEmitter3) stack.getItem();
					if (emitter.isFinished() && speed.getValue(18) < 20.0f) {
						if (!user.abilities.hidden)
							stack.count--;
						heal(emitter.getHealAmount(stack));
						if (stack.count <= 0)
							user.inventory.setSlot(user.inventory.currentSlot, (ItemStack) null);
						return true;
					}
				} else if (stack.getItem() == ItemTypes.DYE) {
					DyeColor color = DyeColor.byId(stack.getDamageValue());
					if (color != getColor()) {
						setColor(color);
						// Because of short-circuiting, when cooling is set the count is never
						// decremented and the stack is never cleared.
						if (!user.abilities.hidden && --stack.count <= 0)
							user.inventory.setSlot(user.inventory.currentSlot, (ItemStack) null);
						return true;
					}
				}
			}
			// Reached when no item branch returned; sitting toggles only on the server, yet
			// control still falls through to super.
			if (canSpawnAt(user) && !(world.isClient) && !(isTriggered(stack))) {
				sitTask.setSitting(!isSitting());
				jumping = false;
				navigation.stop();
				setTarget((ParticleEmitter) null);
			}
		} else if (!(stack == null) && stack.getItem() == ItemTypes.TAME_ITEM && !(hasFlag())) {
			if (!user.abilities.hidden)
				stack.count--;
			if (stack.count <= 0)
				user.inventory.setSlot(user.inventory.currentSlot, (ItemStack) null);
			// The item is consumed on both sides, but only the server rolls the chance and sends a
			// status byte.
			if (!(world.isClient)) {
				// one chance in three to succeed
				if (random.nextInt(3) == 0) {
					setFlagged(true);
					navigation.stop();
					setTarget((ParticleEmitter) null);
					sitTask.setSitting(true);
					setHealth(20.0F);
					setOwnerId(user.getUuid().toString());
					playEffect(true);
					world.sendStatus(this, (byte) 7);
				} else {
					playEffect(false);
					world.sendStatus(this, (byte) 6);
				}
			}
			// Returns true whether or not the roll succeeded.
			return true;
		}
		return super.trySpawn(user);
	}

    @Override
    public void onEvent(byte b)
    {
        if (b == 8)
        {
            shaking = true;
            shakeTime = 0.0F;
            prevShakeTime = 0.0F;
        } else
        {
            super.onEvent(b);
        }
    }

    public float getRotationSpeed()
    {
        // With watched float 18 at 20 the middle branch gives 0.55π ≈ 1.73, and each unit below 20
        // subtracts 0.02π, so 10 gives 0.35π.
        return hasFlag() ? 1.5393804F : (isFlagged() ? (0.55F - (20.0F - dataWatcher.getFloat(18)) * 0.02F) * 3.1415927F : 0.62831855F);
    }

    @Override
    public boolean isSpawnEgg(ItemStack c)
    {
        // Null stacks and other item types never match.
        return c == null ? false : !(c.getItem() instanceof ParticleEmitter3) ? false : ((ParticleEmitter3) c.getItem()).isRepeating();
    }

/* (excluded yet: pack size: no per-chunk group cap in the spawner)

    @Override
    public int getSlotCount()
    {
        return 8;
    }
*/

    // Bit 0x02 of watched byte 16
    public boolean hasFlag()
    {
        return (dataWatcher.getByte(16) & 2) != 0;
    }

    public void setEnabled3(boolean z)
    {
        // Read-modify-write keeps the other bits of byte 16 intact.
        byte b = dataWatcher.getByte(16);
        if (z)
            dataWatcher.setWatched(16, Byte.valueOf((byte) (b | 2)));
        else
            dataWatcher.setWatched(16, Byte.valueOf((byte) (b & ~2)));
    }

    public DyeColor getLayer()
    {
        return DyeColor.fromId(dataWatcher.getByte(20) & 0xF);
    }

    public void setLayer(DyeColor c)
    {
        // Only the low four bits are kept, matching the mask in getLayer, so variants above 15
        // wrap.
        dataWatcher.setWatched(20, Byte.valueOf((byte) (c.getVariant() & 0xF)));
    }

/* (excluded yet: child copy)
    @Override
    public AnimationState readFrom(ScrollBarBase c)
    {
        AnimationState c1 = new AnimationState(DEFAULT_WORLD);
        String s = describe2();
        // Blank or whitespace-only descriptions leave the copy undisplayed.
        if (s != null && s.trim().length() > 0)
        {
            c1.setDescription(s);
            c1.setDisplayed(true);
        }
        return c1;
    }
*/

    public void setActive(boolean z)
    {
        if (z)
            dataWatcher.setWatched(19, Byte.valueOf((byte) 1));
        else
            dataWatcher.setWatched(19, Byte.valueOf((byte) 0));
    }

/* (excluded yet: mating, despawn, owner attack rules)
    @Override
    public boolean canMergeWith(AbstractEntity entity) {
        if (entity == this) {
            return false;
        }
        if (!isFlagged()) {
            return false;
        }
        if (!(entity instanceof AnimationState)) {
            return false;
        }
        AnimationState other = (AnimationState) entity;
        // Merging needs both sides flagged and spawn-delayed, and the other side not silent; an
        // unflagged or silent state never merges.
        return !other.isFlagged() ? false : other.isSilent() ? false :
                isSpawnDelayed() && other.isSpawnDelayed();
    }

    // Setting 19 holds 1 when this feature is switched on.
    public boolean isFeatureEnabled() {
        return settings.getInt(19) == 1;
    }

    @Override
    protected boolean shouldDespawn() {
        // Flagged states never despawn; unflagged ones despawn once tickCount exceeds 2400, not at
        // 2400.
        return !isFlagged() && tickCount > 2400;
    }

    @Override
    public boolean canInteract(ParticleEmitter source, ParticleEmitter target) {
        if (source instanceof WanderingMob2 || source instanceof Entity3) {
            return false;
        }
        if (source instanceof AnimationState) {
            AnimationState state = (AnimationState) source;
            if (state.isFlagged() && state.getOwner() == target) {
                return false;
            }
        }
        // Two highlight widgets interact only with different origins; a BlockProcessor source with
        // its second flag set never interacts.
        return (!(source instanceof AbstractHighlightWidget) || !(target instanceof AbstractHighlightWidget) || ((AbstractHighlightWidget) target).hasDifferentOrigin((AbstractHighlightWidget) source)) && (!(source instanceof BlockProcessor) || !((BlockProcessor) source).hasSecondFlag());
    }

    @Override
    public boolean isAttackable() {
        return !hasFlag() && super.isAttackable();
    }
*/

    // Members under the names the lines above use (added for this build).
    /** Sit goal: the same goal the base holds. */
    private final EnabledState presetGoal = enabledState;
    private final EnabledState sitTask = enabledState;
    private final CacheConfig navigation = getNavigator();
    private final DataWatcher speed = dataWatcher;
    private final DataWatcher settings = dataWatcher;
    /** Head tilt while begging, and the shake after getting wet. */
    private float tiltProgress;
    private float prevTiltProgress;
    private boolean wet;
    private boolean shaking;
    private float shakeTime;
    private float prevShakeTime;

    /** The attributes initAttributes sets: speed, max health, attack damage. */
    /** The attributes setFlagged sets: max health and attack damage. */
    private static final class Constants {
        static final Transformable BASE_SETTINGS = Attributes.MAX_HEALTH;
        static final Transformable SHARED_SETTINGS = Attributes.ATTACK_DAMAGE;
    }

    /** Items the wolf takes: dye for its collar, a bone to tame it. */
    private static final class ItemTypes {
        static final EntryRegistry5 DYE = Items.DYE;
        static final EntryRegistry5 TAME_ITEM = Items.Z_BONE;
    }

    private static final class Timings {
        static final Transformable START_DELAY = Attributes.MOVEMENT_SPEED;
        static final Transformable LONG_DELAY = Attributes.MAX_HEALTH;
        static final Transformable LOOP_DELAY = Attributes.ATTACK_DAMAGE;
    }

    private EntryRegistry2 setDelay(Transformable attribute) {
        return getAttribute(attribute);
    }

    private EntryRegistry2 getSetting(Transformable attribute) {
        return getAttribute(attribute);
    }

    private KeyedRegistry resetTimer() {
        return getAttributeMap();
    }

    private CacheConfig createResult() {
        return getNavigator();
    }

    @Override
    public ScrollBarBase createChild(ScrollBarBase partner) {
        // The pup takes its parent's owner, as the child copy above does.
        AnimationState child = new AnimationState(world);
        String owner = describe2();
        if (owner != null && owner.trim().length() > 0) {
            child.setDescribe2(owner);
            child.setFlagged(true);
        }
        return child;
    }

    /** Angry: bit 2 of byte 16. */
    public void setEnabled(boolean angry) {
        setEnabled3(angry);
    }

    /** Wet in water or rain. */
    public boolean isWet() {
        return isInWater() || world.isRainingAt(new Vec3(this));
    }

    private float getSoundVolume() {
        return getStepHeight();
    }

    /** Merged from the piece ActionButton: a wet wolf standing still on the ground starts to shake; a calm one forgets its anger. */
    @Override
    public void applyDamping() {
        super.applyDamping();

        // Switch to the shaking state once, resetting both values and notifying with event 8
        if (!world.isClient && wet && !shaking && getNavigator().isDone() && onGround) {
            shaking = true;
            shakeTime = 0.0F;
            prevShakeTime = 0.0F;
            world.sendStatus(this, (byte) 8);
        }

        // Unlike the block above, this check runs on every call, so the anger is dropped again
        // whenever both conditions hold.
        if (!world.isClient && getTarget() == null && hasFlag()) {
            setEnabled3(false);
        }
    }

    // Names the renderer (ScaledPartRenderer, BipedModel, BlockRenderer2) uses.
    public float getSize() {
        return getRotationSpeed();
    }

    public boolean shouldScale() {
        return wet;
    }

    public float getWidth(float partialTicks) {
        return computeScaleFactor(partialTicks);
    }

    public float getHeight(float partialTicks) {
        return getBrightness(partialTicks);
    }

    public boolean isAlternate() {
        return isFlagged();
    }

    public boolean isHovered() {
        return hasFlag();
    }

    public boolean isActive() {
        return isFlagged();
    }

    public boolean isRiding() {
        return hasFlag();
    }

    public float getAnimationTime(float partialTicks) {
        return computeRadius(partialTicks);
    }

    public float getAnimationOffset(float partialTicks, float offset) {
        return computeArc(partialTicks, offset);
    }

    private float getWeight() {
        return getHealth();
    }

    public boolean isTilting() {
        return dataWatcher.getByte(19) == 1;
    }

    public DyeColor getColor() {
        return getLayer();
    }

    public void setColor(DyeColor color) {
        setLayer(color);
    }

    private boolean canSpawnAt(AbstractHighlightWidget user) {
        return isOwner(user);
    }

    private boolean isTriggered(ItemStack stack) {
        return isSpawnEgg(stack);
    }

    private void setOwnerId(String id) {
        setDescribe2(id);
    }

    private void playEffect(boolean tamed) {
        setSilent(tamed);
    }

    private void onSpawned(AnimationState attacker, AbstractAnimatedWidget target) {
    }
}
