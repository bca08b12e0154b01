/*
 * On the server, this mob drinks a potion chosen by its situation, tracks the drink with a synced
 * byte flag and a tick countdown, and otherwise throws splash potions at its target. tick starts a
 * drink by putting a potion in slot 0, setting the flag and adding a shared speed modifier. When
 * the countdown ends, tick applies the potion's effects, empties the slot and removes the
 * modifier. update checks the same flag, so it never throws while drinking.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

public class WanderingMobEntity2 extends BoatEntity implements Updatable {
	private static final UUID modifierUuid = UUID.nameUUIDFromBytes(StringDecoder.decode("ODBmNjFjZmNlNTlkMWI1MzkyMjViNjA2ZGE1MzQ4NTc1YTMxN2YwSOSC").getBytes());
	/**
	 * Speed modifier of -0.25 with operation 0, one object shared by every instance; tick adds it
	 * when a drink starts and removes it when the drink ends.
	 */
	private static final NamedItem sizeModifier = new NamedItem(
		modifierUuid,
		StringDecoder.decode("ZDdjZjJjN2VjY2RjOWNjNTUyYmU1YjM0OGVmNzQ3YmY0MTE1NDg4SOSC"),
		-0.25,
		0
	)
		.setEnabled(false);
	/**
	 * Loot pool for dropLoot; ENTRY_6 appears twice, so each roll picks it with chance 2 in 8
	 * rather than 1 in 8.
	 */
	private static final EntryRegistry5[] entries = new EntryRegistry5[]{
		Items.ENTRY_0,
		Items.ENTRY_1,
		Items.ENTRY_2,
		Items.ENTRY_3,
		Items.ENTRY_4,
		Items.ENTRY_5,
		Items.ENTRY_6,
		Items.ENTRY_6
	};

	/**
	 * Ticks left in the current drink; read only while the byte at tracker index 21 is 1.
	 */
	private int cooldown;
	private static final String classId = "CL_00001701";

	public WanderingMobEntity2(World2 world) {
		super(world);

		setSize(0.6F, 1.95F);

		this.goalSelector.add(1, new ChanceTask(this));
		this.goalSelector.add(2, new PulsingShot(this, 1.0, 60, 10.0F));
		this.goalSelector.add(2, new WanderAI(this, 1.0));
		this.goalSelector.add(2, this.baseGoal);
		this.goalSelector.add(3, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0F));
		this.goalSelector.add(3, new CirclePlacement(this));
		this.targetSelector.add(1, new AbstractCacheNode(this, false));
		this.targetSelector.add(2, new WanderGoal7(this, AbstractHighlightWidget.class, true));
	}

	@Override
	protected void entityInit() {
		super.entityInit();

		// Byte read and written by setWatchedFlag and isWatchedFlag; it starts at 0, meaning not
		// drinking.
		this.getDataTracker().track(21, (byte)0);
	}

	@Override
	protected String getAmbientSound() {
		return null;
	}

	@Override
	protected String getHurtSound() {
		return null;
	}

	@Override
	protected String getDeathSound() {
		return null;
	}

	public void setWatchedFlag(boolean value) {
		this.getDataTracker().set(21, (byte)(value ? 1 : 0));
	}

	public boolean isWatchedFlag() {
		return this.getDataTracker().getByte(21) == 1;
	}

	@Override
	protected void updateAi() {
		super.updateAi();

		// Both base values are reset to these numbers each time this runs.
		this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(26.0);
		this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25);
	}

	@Override
	public void tick() {
		// Clients skip the potion logic and run only super.tick.
		if (!this.world.isClient) {
			if (this.isWatchedFlag()) {
				// when the timer runs out, the held item's effects are applied
				if (this.cooldown-- <= 0) {
					// The post-decrement tests the old value, so a countdown of 2 ends on the
					// third tick (2, 1, then 0).
					this.setWatchedFlag(false);
					ItemStack held = this.getHeldItem();
					this.setEquipment(0, (ItemStack)null);

					// Effects come only from a BONUS_ITEM stack; any other held item is cleared
					// with no effect.
					if (held != null && held.getItem() == Items.BONUS_ITEM) {
						List list = Items.BONUS_ITEM.getEntries(held);

						if (list != null) {
							for (StackCount effect : (List<StackCount>)list) {
								this.addStatusEffect(new StackCount(effect));
							}
						}
					}

					this.getAttribute(Attributes.MOVEMENT_SPEED).removeModifier(sizeModifier);
				}
			} else {
				// -1 means no potion was chosen; each branch draws a fresh random float, so a
				// later chance applies only when every earlier branch has failed.
				int i = -1;

				if (this.random.nextFloat() < 0.15F && this.isInWater() && !this.isSubmerged(Tags.WATER_BREATHING)) {
					i = 8237;
				} else if (this.random.nextFloat() < 0.15F && this.isOnFire() && !this.isSubmerged(Tags.FIRE_RESISTANCE)) {
					i = Tags.FIRE_RESISTANCE;
				} else if (this.random.nextFloat() < 0.05F && this.getHealth() < this.getMaxHealth()) {
					i = ColorStyle.HEAL.id;
				} else if (this.random.nextFloat() < 0.25F && this.getTarget() != null && !this.isSubmerged(Tags.SPEED) && this.getTarget().getDistanceSqToEntity(this) > 121.0) {
					i = Tags.SPEED;
				} else if (this.random.nextFloat() < 0.25F && this.getTarget() != null && !this.isSubmerged(Tags.SPEED) && this.getTarget().getDistanceSqToEntity(this) > 121.0) {
					i = Tags.SPEED;
				}

				if (i > -1) {
					this.setEquipment(0, new ItemStack(Items.BONUS_ITEM, 1, i));
					// The use duration is read after the stack is in slot 0, because getHeldItem
					// returns that stack.
					this.cooldown = Items.BONUS_ITEM.getMaxUseDuration(this.getHeldItem());
					this.setWatchedFlag(true);
					EntryRegistry2 speed = this.getAttribute(Attributes.MOVEMENT_SPEED);
					// Removing first leaves exactly one copy of the shared modifier, whatever an
					// earlier drink left behind.
					speed.removeModifier(sizeModifier);
					speed.addModifier(sizeModifier);
				}
			}

			// About 0.075% of server ticks send status 15, which onEvent turns into puff
			// particles.
			if (this.random.nextFloat() < 0.00075F) {
				this.world.sendEntityStatus(this, (byte)15);
			}
		}

		super.tick();
	}

	/** The held item (slot 0), under the name the drinking code uses. */
	private void setEquipment(int slot, ItemStack stack) {
		this.setStack(slot, stack);
	}

	/** Takes a drunk potion's effect: an instant kind acts at once, any other is added. */
	private void addStatusEffect(StackCount effect) {
		// getCount indexes ColorStyle.values, so it must fall within that array.
		ColorStyle kind = ColorStyle.values[effect.getCount()];
		if (kind.appliesImmediately()) {
			kind.applyTo(this, effect.getClassId());
		} else {
			this.addEffect(effect);
		}
	}

	/** Whether the effect of that kind (Tags) is on it already. */
	private boolean isSubmerged(int kind) {
		return this.hasEffect(kind);
	}

	@Override
	public void onEvent(byte status) {
		if (status == 15) {
			// The bound nextInt(35)+10 is drawn again on every check, so the first 10 passes
			// always run and at most 44 can run.
			for (int i = 0; i < this.random.nextInt(35) + 10; ++i) {
				this.world
					.spawnParticles(
						ParticleType.PUFF,
						this.posX + this.random.nextGaussian() * 0.12999999523162842,
						this.getBoundingBox().minY + 0.5 + this.random.nextGaussian() * 0.12999999523162842,
						this.posZ + this.random.nextGaussian() * 0.12999999523162842,
						0.0,
						0.0,
						0.0,
						new int[0]
					);
			}
		} else {
			super.onEvent(status);
		}
	}

	@Override
	protected float modifyDamage(StyleModifier source, float amount) {
		float damage = super.modifyDamage(source, amount);

		// Damage from itself is cancelled; hidden sources then deal 15%, so 10 becomes 1.5.
		if (source.getEntity() == this) {
			damage = 0.0F;
		}

		if (source.isHidden()) {
			damage = (float)((double)damage * 0.15);
		}

		return damage;
	}

	@Override
	protected void dropLoot(boolean recentlyHit, int looting) {
		// One to three rolls; each drops one entry 0 to 2 times, plus 0 to looting more, so
		// looting 2 allows up to 4 drops per roll.
		int rolls = this.random.nextInt(3) + 1;
		
		for (int roll = 0; roll < rolls; roll++) {
			int count = this.random.nextInt(3);
			EntryRegistry5 item = entries[this.random.nextInt(entries.length)];
			
			if (looting > 0) {
				count += this.random.nextInt(looting + 1);
			}
			
			for (int n = 0; n < count; n++) {
				this.dropItem(item, 1);
			}
		}
	}

	@Override
	public void update(ParticleEmitter target, float distanceFactor) {
		if (!this.isWatchedFlag()) {
			// Harm is the default potion. Slowness replaces it at a horizontal distance of 8 or
			// more, else poison against targets with 8+ health, else weakness with a 25% chance
			// within 3 blocks. Each is used only if the target lacks that effect.
			Alpha projectile = new Alpha(this.world, this, ColorStyle.HARM.id | PotionItem.SPLASH);
			double targetY = target.posY + target.getEyeHeight() - 1.100000023841858;
			projectile.pitch -= -20.0F;
			// aim ahead of the target by its current velocity
			double dx = target.posX + target.motionX - this.posX;
			double dy = targetY - this.posY;
			double dz = target.posZ + target.motionZ - this.posZ;
			// Horizontal distance only; playSoundAt adds 20% of it to dy, so a distance of 10
			// raises the aim by 2.
			float distance = MathUtil.sqrt(dx * dx + dz * dz);

			if (distance >= 8.0F && !target.hasEffect(ColorStyle.SLOWNESS.id)) {
				projectile.setStackSize(ColorStyle.SLOWNESS.id | PotionItem.SPLASH);
			} else if (target.getHealth() >= 8.0F && !target.hasEffect(ColorStyle.POISON.id)) {
				projectile.setStackSize(ColorStyle.POISON.id | PotionItem.SPLASH);
			} else if (distance <= 3.0F && !target.hasEffect(ColorStyle.WEAKNESS.id) && this.random.nextFloat() < 0.25F) {
				projectile.setStackSize(ColorStyle.WEAKNESS.id | PotionItem.SPLASH);
			}

			projectile.playSoundAt(dx, dy + distance * 0.2F, dz, 0.75F, 8.0F);
			this.world.spawnEntity(projectile);
		}
	}

	@Override
	public float getEyeHeight() {
		return 1.62F;
	}
}
