/*
 * Defines a ground mob that registers its movement and targeting goals, base attributes and three
 * byte flags in synced data, then adds behaviour on top of its parent entity. Flag 12 marks the
 * "full" form, which changes eye height, priority weight, item rules and, through setPressed, a
 * speed bonus and a half-speed multiplier. When hurt on hard difficulty it may call a second copy
 * of itself nearby to fight the attacker. A timed process runs from tryConsume through applyStack,
 * which sets cooldown and flag 14, to tick, which counts it down and then calls buildWidgets.
 * applyRandomSpread randomises flags, gear and attribute bonuses at spawn, and writeTag/readState
 * save and restore the flags and cooldown.
 */
package unnamed;

import java.util.UUID;
import java.util.Calendar;
import java.util.List;

public class EntityAiBase extends BoataDeceDaoEntity {
    /**
     * Ranged attribute with no parent, default 0, clamped to 0..1; registerGoals gives each entity
     * a random base below 0.1.
     */
    protected static final EntityAttribute CHANCE_ATTRIBUTE = new RangedEntityAttribute((EntityAttribute) null,
            StringDecoder.decode("MmQ4MmU0NjNiMDBmYTEyYjY5NTE4YTExYzI5YmZhYmQ5ZjgxNjhlY2E5SOSC"),
            0.0, 0.0, 1.0)
            .withDescription(StringDecoder.decode("MjVmMDllN2E0NTlkMTQ5MTAyNTk2ZGUwZGQ1M2IxMWI4MmIwOWI4MjRhSOSC"));
    /** CHANCE_ATTRIBUTE (the chance a hit calls a helper) under the name hurt reads it by. */
    protected static final EntityAttribute spawnReinforcementsChance = CHANCE_ATTRIBUTE;
    /** The same, under the name the strongest-spawn bonus raises it by. */
    protected static final EntityAttribute ATTRIBUTE_SPEED = CHANCE_ATTRIBUTE;
    /**
     * nameUUIDFromBytes is deterministic, so every entity and every run gets the same UUID, which
     * lets setPressed remove the exact modifier it added.
     */
    private static final UUID MODIFIER_UUID = UUID.nameUUIDFromBytes(StringDecoder.decode("N2YxMmJiZGE1MjVhNjhiNjNlYmEyY2EyODVhMTQ2Zjc5ZDY1NTI5ZDYySOSC").getBytes());
    /**
     * Adds 0.5 with operation 1 to movement speed while the full flag is set.
     */
    private static final AttributeModifier BONUS_MODIFIER = new AttributeModifier(EntityAiBase.MODIFIER_UUID,
            StringDecoder.decode("YTU4ODE2NmU3YzYxZjFmNGZiMzA3NzBlZGNhMGIxYmM5NjQzN2M0SOSC"),
            0.5, 1);
    private final MobAiHelper aiHelper = new MobAiHelper(this);
    private int counter;
    private boolean flagged = false;
    /**
     * Starts at -1 so the first updateRates call always sees the stored rates as unset and pushes
     * them to the parent.
     */
    private float primaryValue = -1.0F;
    private float secondaryValue;
    /** Ticks left until a curing zombie turns back (set by applyStack, counted down in tick). */
    private int cooldown;
    /** Whether it may break doors (its door goal aiHelper is in its goals). */
    private boolean selected;
    private static final String CLASS_ID = "CL_00001702";

    /**
     * Goals with lower priority numbers come first; describe2 is called after the fixed goals, so
     * a subclass overriding it swaps the chase and target set without touching the rest.
     */
    public EntityAiBase(World2 worldIn) {
        super(worldIn);
        ((VoxelRayTracer) this.getRayTracer()).setActive(true);
        this.goalSelector.addGoal(0, new ChanceTask(this));
        this.goalSelector.addGoal(2, new WanderGoal4(this, AbstractHighlightWidget.class, 1.0D, false));
        this.goalSelector.addGoal(2, this.targetGoals);
        this.goalSelector.addGoal(5, new VeinFeature(this, 1.0D));
        this.goalSelector.addGoal(7, new WanderAI(this, 1.0D));
        this.goalSelector.addGoal(8, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0F));
        this.goalSelector.addGoal(8, new CirclePlacement(this));
        this.describe2();
        this.setSize(0.6F, 1.95F);
    }

    /**
     * Adds the chase goals for three target types, village movement, a retaliation target goal and
     * three nearest-target goals.
     */
    protected void describe2() {
        goalSelector.addAbstractAnimationGoal(4, new WanderGoal4(this, ConfigHolder.class, 1.0D, true));
        goalSelector.addAbstractAnimationGoal(4, new WanderGoal4(this, PassiveCreature.class, 1.00D, true));
        goalSelector.addAbstractAnimationGoal(6, new MoveThroughVillageGoal(this, 1.00D, false));
        targetSelector.addAbstractAnimationGoal(1, new AbstractCacheNode(this, true, EntityGuardian.class));
        targetSelector.addAbstractAnimationGoal(2, new WanderGoal7(this, AbstractHighlightWidget.class, true));
        targetSelector.addAbstractAnimationGoal(2, new WanderGoal7(this, ConfigHolder.class, false));
        targetSelector.addAbstractAnimationGoal(2, new WanderGoal7(this, PassiveCreature.class, true));
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Overrides the parent's base values once attributes exist; the chance attribute is
        // registered here so hurt and the bonus code can read it.
        this.getAttributeType(SharedMonsterAttributes.DETECTION_RANGE).setBaseValue(35.0D);
        this.getAttributeType(SharedMonsterAttributes.MOVEMENT_SPEED).setBaseValue(0.23000000417232513D);
        this.getAttributeType(SharedMonsterAttributes.FOLLOW_RANGE).setBaseValue(3.0D);
        this.getAttributes().registerAttribute(CHANCE_ATTRIBUTE).setBaseValue(random.nextDouble() * 0.10000000149011612D);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Slots 12 and 13 hold the full and second-state flags, read with readState and written
        // with writeState; applyStack writes slot 14 and isReady8 reads flag 14. All start at 0.
        this.getEntityData().define(12, (byte) 0);
        this.getEntityData().define(13, (byte) 0);
        this.getEntityData().define(14, (byte) 0);
    }

    @Override
    public int getSpawnLimit() {
        // Example: a parent limit of 19 gives 21, which is capped to 20.
        int i = super.getSpawnLimit() + 2;
        if (i > 20) {
            i = 20;
        }
        return i;
    }

    public boolean isCompatible() {
        return selected;
    }

/**
 * Acts only when the value changes, so aiHelper is never added twice or removed when absent.
 */
public void setSelected2(boolean selected) {
    if (this.selected != selected) {
        this.selected = selected;
        if (selected) {
            this.goalSelector.addGoal(1, this.aiHelper);
        } else {
            this.goalSelector.removeGoal(this.aiHelper);
        }
    }
}

@Override
public boolean isFull() {
    return this.getController().readState(12) == 1;
}

@Override
protected int getPriority(AbstractHighlightWidget c) {
    if (isFull()) {
       // a full entity weighs in with two and a half times its impact
       spawnWeight = (int) (spawnWeight * 2.5F);
    }
    return super.getPriority(c);
}

public void setPressed(boolean z) {
     // Slot 12 is the same flag isFull reads.
     getController().writeState(12, (byte) (z ? 1 : 0));
      // On the client the speed bonus is left alone, but state and half speed
      // still change.
      if (world != null && !world.isClient)
     {
         EntryRegistry2 c = getAttribute(Attributes.MOVEMENT_SPEED);
         // Removing before adding keeps the bonus from being applied twice when setPressed(true)
         // is called repeatedly.
         c.removeModifier(BONUS_MODIFIER);
         if (z) {
            c.addModifier(BONUS_MODIFIER);
         }
     }
    this.setHalfSpeed(z);
}

public boolean isStateTwo() {
    return this.getController().readState(13) == 1;
}

public void setEnabled6(boolean z) {
     getController().writeState(13, (byte) (z ? 1 : 0));
}

    @Override
    public void applyDamping() {
        // Example: with chance 0.9 the roll needs random * 30 < 1.0, a 1 in 30 chance per call; at
        // chance 0.5 or less nothing happens.
        if (world.isDaytime() && !world.isClient && !isFull()) {
            float chance = computeChance(1.0F);
            Vec3 pos = new Vec3(posX, Math.round(posY), posZ);

            if (chance > 0.5F && random.nextFloat() * 30.0F < (chance - 0.4F) * 2.0F && world.canSeeSky(pos)) {
                int needsDelay;
                needsDelay = 1;
                // An item in slot 4 takes the effect instead: it gains 0 or 1 damage and is
                // cleared once worn out; with no item, delayTicks(8) runs.
                ItemStack item = findStack(4);
                if (item != null) {
                    needsDelay = 0;
                    if (item.isDamageable()) {
                        item.setDamage(item.getItemDamage() + random.nextInt(2));
                        if (item.getItemDamage() >= item.getMaxDamage()) {
                            // (excluded yet: no broken-item effect) consume(item);
                            setStack(4, (ItemStack) null);
                        }
                    }
                }

                if (needsDelay != 0) {
                    delayTicks(8);
                }
            }
        }

        // While riding a DecorationFeature with a target, the mount is steered along this entity's
        // own path at speed 1.5.
        if (ridingEntity != null && getTarget() != null && ridingEntity instanceof DecorationFeature) {
            ((AbstractGenome) ridingEntity).getNavigator().moveTo(getNavigator().getPath(), 1.5);
        }

        super.applyDamping();
    }

@Override
	public boolean hurt(
			StyleModifier modifier,
			float amount
			) {
		// Helper spawning is tried only when the parent accepted the damage; the result is true
		// whether or not a helper appears.
		if (super.hurt(
				modifier,
				amount
				)) {
			ParticleEmitter emitter = getTarget();
			// Falls back to the damage source when there is no current target, so the helper
			// always has someone to attack.
			if (
					emitter == null && 
					modifier.getSource() instanceof ParticleEmitter
					) {
				emitter =  (ParticleEmitter) modifier.getSource();
			}
			if (
					emitter != null && 
					world.getDifficulty() == Difficulty.HARD && 
					random.nextFloat() < 
							getAttribute(spawnReinforcementsChance)
						.getValue()
					) {
				int baseX = 
						MathUtil.floor(posX);
				int baseY = 
						MathUtil.floor(posY);
				int baseZ = 
						MathUtil.floor(posZ);
				// One child is created before the loop and only moved by each try, so at most one
				// helper spawns per hit.
				EntityAiBase child = new EntityAiBase(world);
				// up to 50 tries at a random spot near this one for the helper
				for (int i = 0; i < 50; i++) {
					// Each axis offset is a distance of 7 to 40 scaled by a draw from -1 to 1.
					int x = baseX + 
							MathUtil.randomInRange(
								random,
								7, 
								40) * 
							MathUtil.randomInRange(
							random, 
							-1, 
							1);
					int y = baseY + 
							MathUtil.randomInRange(
								random,
								7, 
								40) * 
							MathUtil.randomInRange(
							random, 
							-1, 
							1);
					int z = baseZ + 
							MathUtil.randomInRange(
								random,
								7, 
								40) * 
							MathUtil.randomInRange(
							random, 
							-1, 
							1);
					// A spot needs a solid block below and light below 10, then no player within 7
					// blocks, no other entities, no block collisions and no liquid.
					if (
							World2.hasSolidTop(
								world, new Vec3(x, y - 1, z))&& 
							world.getLightLevel(new Vec3(x, y, z)) <10) {
						child.setPosition(x, y, z);
						if (
								!
								world.isAnyPlayerWithin(x, y, z, 7.0) && 
								world.isFreeOfEntities(child.getBoundingBox(), child) && 
								world.getCollisions(child, 
								child.getBoundingBox())
									.isEmpty() && 
										!
												world.containsLiquid(child.getBoundingBox())
						) {
							world.spawnEntity(child
								);
								child.setTarget(emitter);
						child.initializeSpawn(
								world.getLocalDifficulty(new Vec3(child)), (SpawnData) null);
						// Both this entity and the helper lose 0.05 of chance, so each successful
						// call makes further calls less likely.
						getAttribute(spawnReinforcementsChance).
										applyModifier(new NamedItem(
												StringDecoder.decode(
														"MDIxYzJiMjVlNWVjOTg3NmU3YmFhMTUzMjk3OWFiNTkyNTZmYjg2SOSC"
														), 
												-0.05000000074505806,
												0));
						child.
								getAttribute(spawnReinforcementsChance).
										applyModifier(new NamedItem(
												StringDecoder.decode(
														"YzAxOGFiNWNlZjExZTgzYjRkMTA2ZTVjMDZhNjE3NDZhNjA3MGRlMjlmYWY5SOSC"
														), 
												-0.05000000074505806,
												0));
						return true;
					}
				}
			}
			}
			return true;
		}
		return false;
	}

    @Override
    public void tick() {
        // Only the server counts down, and only while flag 14 is set; countMatches returns at
        // least 1, so a cooldown of 3600 ends after at most 3600 ticks.
        if (!world.isClient && isReady8()) {
            int deltaTicks = countMatches();
            cooldown -= deltaTicks;
            if (cooldown <= 0) {
                buildWidgets();
            }
        }
        super.tick();
    }

    @Override
    public boolean accepts(AbstractAnimatedWidget widget) {
        // Example: at difficulty 2, with no target and line of sight, there is a 60 percent chance
        // the widget gets a cooldown of 4.
        boolean accepts = super.accepts(widget);
        if (accepts) {
            int r = world.getController().getDifficulty();
            if (getTarget() == null && hasLineOfSight() && random.nextFloat() < r * 0.3f) {
                widget.setCooldown(r * 2);
            }
        }
        return accepts;
    }

    @Override
    protected String getTypeKey() {
        return StringDecoder.decode("NzRiMjUzNWVkYjNlYjkyYjQ1OTc5YTFmOGRlN2IyODc0YmY0YjVhYmYxMmQzSOSC");
    }

    @Override
    protected String getNameKey() {
        return StringDecoder.decode("ODExZDNjYzAzMDJhMjUyODUxMjM1NWFmYWJkMDBmMjlkSOSC");
    }

    @Override
    protected String getIdKey() {
        return StringDecoder.decode("NjIxNTU0ODZiYzY3OGFlZDM4OTQ5MmNlODY0YzIzYWI0NDYyOTMxNDAzSOSC");
    }

    @Override
    protected void applyModifier(Vec3 position, Box box) {
        applySpread(StringDecoder.decode("Mjc0MTVjYTUxMDU4ZGIyM2Y5Yjc1YTEwMTM3YmJkZTljZjU3MzZiSOSC"), 0.15f, 1f);
    }

    @Override
    protected EntryRegistry5 getRegistryEntry() {
        return ModEntries.DEFAULT_ENTRY;
    }

    @Override
    protected void applyRandomEffect() {
        // nextInt(3) yields 0, 1 or 2, so each effect has a one in three chance and the default
        // branch is never taken.
        switch(random.nextInt(3)) {
            case 0 -> {
                applyEffectTo(ModEntries.PRIMARY_EFFECT, 1);
            }
            case 1 -> {
                applyEffectTo(ModEntries.SECONDARY_EFFECT, 1);
            }
            case 2 -> {
                applyEffectTo(ModEntries.TERTIARY_EFFECT, 1);
            }
            default -> {}
        }
    }

    @Override
    public Bounds3 getBounds() {
        return Bounds3.DEFAULT;
    }

	@Override
	protected void updateLevel(TimeLevel c)
	{
		super.updateLevel(c);

		// Chance of equipping slot 0 is 5 percent in the ACTIVE phase, 1 percent otherwise; iron
		// then has one chance in three, gold two.
		if (random.nextFloat() < (
				timer.getPhase() == Phase.ACTIVE ? 0.05f : 0.01f))
		{
            if (random.nextInt(3) == 0)
                setSlot(0, new ItemStack(Items.IRON));
            else
                setSlot(0, new ItemStack(Items.GOLD));
		}
	}

	@Override
	public void writeTag(NbtCompound c)
	{
		super.writeTag(c);

		// The two flags are written only when set; readState treats a missing key as leaving the
		// flag untouched.
		if (isFull())
			c.setBoolean(
					StringDecoder.decode("NGFmZWU3YzZiM2FlZjE4ZDdjNzczZWVmODhjZDVhMTg3SOSC"),
					true);

		if (isStateTwo())
			c.setBoolean(
					StringDecoder.decode("MzI2ZmEwYjQ0M2NkZGJmNjEwZDFlNWQ1NjdmZTgxNDk5ZGJmYjc3NjU3SOSC"),
					true);

		// -1 marks that no timed process is running, so readState skips restoring it.
		c.setInt(
				StringDecoder.decode("OTZkYzAyOTgyYmNlYjgyODYzYTE5MmFiYjI1ZGE5ZTg3SOSC"),
				isReady8() ? cooldown : -1);

		c.setBoolean(
				StringDecoder.decode("MGI1ZDlkNGMxZjgxM2I2NjA2NjFkOWFmMDY4NWQ4NTFjY2E4MmNiZjZhYmY0SOSC"),
				isCompatible());
	}

	@Override
	public void readState(NbtCompound c)
	{
		super.readState(c);

		if (c.getBoolean(
				StringDecoder.decode("NGFmZWU3YzZiM2FlZjE4ZDdjNzczZWVmODhjZDVhMTg3SOSC")))
			setPressed(true);

		if (c.getBoolean(
				StringDecoder.decode("MzI2ZmEwYjQ0M2NkZGJmNjEwZDFlNWQ1NjdmZTgxNDk5ZGJmYjc3NjU3SOSC")))
			setEnabled6(true);

		// Only a stored value above -1 restarts the process through applyStack, which also sets
		// flag 14 and replays its side effects.
		if (c.hasKeyOfType(
				StringDecoder.decode("OTZkYzAyOTgyYmNlYjgyODYzYTE5MmFiYjI1ZGE5ZTg3SOSC"),
				99) &&
				c.getInt(
						StringDecoder.decode("OTZkYzAyOTgyYmNlYjgyODYzYTE5MmFiYjI1ZGE5ZTg3SOSC")) > -1)
			applyStack(
					c.getInt(
							StringDecoder.decode("OTZkYzAyOTgyYmNlYjgyODYzYTE5MmFiYjI1ZGE5ZTg3SOSC")));

		setSelected2(
				c.getBoolean(
						StringDecoder.decode("MGI1ZDlkNGMxZjgxM2I2NjA2NjFkOWFmMDY4NWQ4NTFjY2E4MmNiZjZhYmY0SOSC")));
	}

	@Override
	public void handle(ParticleEmitter c) {
		super.handle(c);
		// Only ConfigHolder victims produce a child, and only in the two spawning states.
		if(field.getState() == ActionState.SPAWN_SOMETIMES
				|| field.getState() == ActionState.SPAWN_ALWAYS) {
			if(c instanceof ConfigHolder) {
				// outside SPAWN_ALWAYS, only every other call on average spawns a child
				if(field.getState() == ActionState.SPAWN_ALWAYS || !random.nextBoolean()) {
					EntityAiBase child = new EntityAiBase(field);
					child.setParent(c);
					field.attachChild(c);
					child.attachTo(field.locate(new Vec3(child)), (Placement) null);
					
					child.setActive(true);
					// The child copies the victim's full state.
					if(c.isFull())
						child.setVisible(true);
					field.spawnChild(child);
					
					field.pickTarget((AbstractHighlightWidget) null, 1016, 
							new Vec3((int)posX, 
									(int)posY, 
									(int)posZ), 0);
				}
			}
		}
	}

	@Override
	public float getEyeHeight() {
		float eye = 1.74F;
		if (isFull()) {
			// A full entity's eye sits at 0.93 instead of 1.74.
			eye -= 0.81D;
		}
		return eye;
	}

	@Override
	protected boolean isAllowedFor(ItemStack c) {
		// Restricted-slot items are refused only when full and hasRoot both hold; every other case
		// defers to the parent.
		return c.getSlotType() == SlotType.RESTRICTED && isFull() && hasRoot() ? false : super.isAllowedFor(c);
	}

    @Override
    public Marker5 applyRandomSpread(TimeLevel timeLevel, Marker5 marker) {
        Marker5 result = super.applyRandomSpread(timeLevel, marker);
        float progress = timeLevel.getProgress();
        // progress scales every spawn roll below; at progress 1 this is a 55 percent chance.
        setSpawning(random.nextFloat() < 0.55F * progress);
        
        if(result == null) {
            // With no parent result, a fresh ReadyState is made, each of its two flags set with 5
            // percent chance.
            result = new ReadyState(this, world.random.nextFloat() < 0.05F, world.random.nextFloat() < 0.05F, null);
        }
    
        if(result instanceof ReadyState) {
            var state = (ReadyState)result;
            if(state.locked) {
                setEnabled6(true);
            }
        
            if(state.enabled) {
                setPressed(true);
            
                if (world.random.nextFloat() < 0.05D) {
                    // Looks for a DecorationFeature within 5 blocks horizontally and 3 vertically
                    // and uses the first one found.
                    List<DecorationFeature> pigs = world.getEntitiesByClass(DecorationFeature.class, getBox().expand(5.0D, 3.0D, 5.0D), Defaults.defaultPredicate);
                    if (!pigs.isEmpty()) {
                        var feature = (DecorationFeature)pigs.get(0);
                        feature.setJumping(true);
                        handleFeature(feature);
                    }
                } else if (world.random.nextFloat() < 0.05D) {
                    var feature = new DecorationFeature(world);
                    feature.wingAngle(originX, originY, width, height, 0.0F);
                    feature.applyRandomSpread(timeLevel, (Marker5)null);
                    feature.setJumping(true);
                    world.spawnEntity(feature);
                    handleFeature(feature);
                }
            }
        }
        // Can be overridden to true by the speed bonus roll further down.
        setSelected2(random.nextFloat() < progress * 0.1F);
        rollChance(timeLevel);
        applyLevelEffects(timeLevel);
        if (getSlot(4) == null) {
            Calendar calendar = world.getCalendar();
            // October 31st (Calendar months are zero-based)
            if (1 + calendar.get(2) == 10 && calendar.get(5) == 31 && random.nextFloat() < 0.25F) {
                setSlot(4, new ItemStack(random.nextFloat() < 0.1F ? ItemKind.FIRST : ItemKind.SECOND));
                setWeight(4, 0.0F);
            }
        }

        getAttribute(Constants.ATTRIBUTE_PRIMARY).addModifier(new NamedItem(StringDecoder.decode("ODFkMzIyZjkyMmQwZGRlNzdmMTUzYjU1ZTNlYWFkMzUzSOSC"), random.nextDouble() * 0.05000000074505806D, 0));
        // Applied only above 1, so with progress at or below 2/3 it never fires; at progress 1 a
        // draw of 0.8 gives 1.2, added with operation 2.
        double scaleBonus = random.nextDouble() * 1.5D * progress;
        if(scaleBonus > 1.0D) {
            getAttribute(Constants.ATTRIBUTE_SCALE).addModifier(new NamedItem(StringDecoder.decode("M2E1OGRkY2NlMzIxZTFjYjllYmJjY2E5MDMxZDY2YmVkMGIxMzg1ZmJmSOSC"), scaleBonus, 2));
        }

        // At progress 1 this is a 5 percent roll adding 0.5 to 0.75 chance and 1 to 4 with
        // operation 2 to the secondary attribute.
        if(random.nextFloat() < progress * 0.05F) {
            getAttribute(ATTRIBUTE_SPEED).addModifier(new NamedItem(StringDecoder.decode("YzdiODNiNmZjOTQyYWY0ODQyYzcyOGRiZmZlMjBlMjU5ZjE0MzhhSOSC"), 0.5D + random.nextDouble() * 0.25D, 0));
            getAttribute(Constants.ATTRIBUTE_SECONDARY).addModifier(new NamedItem(StringDecoder.decode("YzdiODNiNmZjOTQyYWY0ODQyYzcyOGRiZmZlMjBlMjU5ZjE0MzhhSOSC"), 1.0D + random.nextDouble() * 3.0D, 2));
            setSelected2(true);
        }
    
        return result;
    }

    @Override
    public boolean tryConsume(AbstractHighlightWidget c) {
        ItemStack stack = c.getMainHandItem();
        // Requires the accepted item with zero damage, the second-state flag and the ALLOWED
        // check; otherwise nothing is used.
        if (stack != null && stack.getItem() == Controllers.ACCEPTED && stack.getItemDamage() == 0 && isStateTwo() && isAllowed(Effects.ALLOWED)) {
            if (!c.abilities.hidden) {
                // Hidden abilities keep the stack; an emptied stack is cleared from the current
                // slot.
                stack.count--;
            }
            if (stack.count <= 0) c.inventory.setSlot(c.inventory.currentSlot, (ItemStack)null);
            // only the authoritative side starts the timed effect
            if (!this.level.isClient) {
                // nextInt(2401) gives 0 to 2400, so the cooldown lands between 3600 and 6000
                // ticks.
                applyStack(random.nextInt(2401) + 3600);
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the countdown tick reads, flag 14 that isReady8 checks, and sends byte 16, the id
     * onEvent answers with a sound.
     */
    protected void applyStack(int i) {
        this.cooldown = i;
        getChannel().writeState(14, Byte.valueOf((byte) 1));
        setFlag(Effects.ALLOWED.slotCount);
        scheduleSpawn(new StackCount(Effects.APPLIED.slotCount, i, Math.min(this.level.getDifficulty().getId() - 1, 0)));
        this.level.dispatch(this, (byte) 16);
    }

	@Override
	protected boolean shouldSkip() {
		// Skips only while no timed process is running.
		return !this.isReady8();
	}

	@Override
	public void onEvent(byte id) {
		if (id == 16) {
			if (!this.isSilent()) {
				// Volume runs from 1 to 2 and pitch from 0.3 to 1.0, centred half a block off the
				// position.
				this.level.playSound(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D,
						StringDecoder.decode("NGVmYzkxM2VlZDgyNjE5Mzc5MjM3YTA1ZTBkZTQ5MDQxMzcxYzQ5SOSC"), 1.0F + this.random.nextFloat(), this.random.nextFloat() * 0.7F + 0.3F,
						false);
			}
		} else {
			super.onEvent(id);
		}
	}

	/**
	 * Called from tick once cooldown reaches 0; creates a ConfigHolder owned by this entity,
	 * places it at the surface, and gives a full one a cooldown of -24000.
	 */
	protected void buildWidgets() {
		ConfigHolder configHolder = new ConfigHolder(this.level);
		configHolder.setOwner(this);
		configHolder.setTargetPos(this.level.getSurfacePos(new Vec3(configHolder)), (TargetData) null);
		configHolder.refresh();

		if (this.isFull()) {
			configHolder.setCooldown(-1000 * 24);
		}

		this.level.notifyAdded(this);
		this.level.addEntity(configHolder);

		// The stack is set after the holder is added to the level.
		configHolder.setStack(new StackCount(ItemDefaults.defaultInstance.item, 200, 0));
		this.level.playEvent((EventSource) null, 1017, new Vec3((int) this.posX, (int) this.posY, (int) this.posZ), 0);
	}

	public boolean isReady8() {
		return this.getState().getFlag(14) == 1;
	}

    protected int countMatches() {
        // Starts at 1 so the countdown always advances by at least one tick.
        int count = 1;
        if (random.nextFloat() < 0.01f) {
            int checks = 0;
            // Scans an 8 by 8 by 8 cube from position-4 to position+3, stopping after 14 matching
            // blocks; each match adds 1 with 30 percent chance, so the result is 1 to 15.
            for (int x = (int) posX - 4; x < (int) posX + 4 && checks < 14; ++x) {
                for (int y = (int) posY - 4; y < (int) posY + 4 && checks < 14; ++y) {
                    for (int z = (int) posZ - 4; z < (int) posZ + 4 && checks < 14; ++z) {
                        Box state = world.getBlockState(new Vec3(x, y, z)).getBlock();
                        if (state == Blocks.BLOCK_FIRST || state == Blocks.BLOCK_SECOND) {
                            if (random.nextFloat() < 0.3f) {
                                ++count;
                            }
                            ++checks;
                        }
                    }
                }
            }
        }
        return count;
    }

    public void setHalfSpeed(boolean z) {
        setSpeedMultiplier(z ? 0.5f : 1.0f);
    }

    @Override
    protected final void updateRates(float f, float scale) {
        // Records whether both stored rates were already positive before the new values overwrite
        // them.
        boolean i = primaryValue > 0 && this.secondaryValue > 0;
        primaryValue = f;
        this.secondaryValue = scale;
        // Only when the rates were not yet set are they pushed to the parent at multiplier 1;
        // later calls just store them.
        if (!i) {
            setSpeedMultiplier(1.0f);
        }
    }

    protected final void setSpeedMultiplier(final float f) {
        // Example: stored 0.6 and 1.8 with multiplier 0.5 pass 0.3 and 0.9 to the parent.
        super.updateRates(primaryValue * f, secondaryValue * f);
    }

    @Override
    public double getYOffset() {
        // Sits half a block lower than the parent's offset.
        return super.getYOffset() - 0.5;
    }

    @Override
    public void handleDamage(DamageSource c) {
        super.handleDamage(c);
        // An attacker that still holds its charge uses it up and gives this entity an effect
        if (c.getAttacker() instanceof AttackerEntity
                && !(this instanceof ExemptEntity)
                && ((AttackerEntity) c.getAttacker()).hasCharge()
                && ((AttackerEntity) c.getAttacker()).canApply()) {
            ((AttackerEntity) c.getAttacker()).consumeCharge();
            applyEffect(new EffectInstance(Effects.EFFECT, 1, 2), 0.0F);
        }
    }
}
