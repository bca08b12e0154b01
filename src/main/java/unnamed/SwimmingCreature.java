/*
 * Defines a small creature entity on top of BoatEntity: the constructor sizes it and registers its
 * goal and target tasks, and initAttributes sets its base health, speed and damage. The SearchTask
 * created in the constructor is kept so that reduceDamage can reset its cooldown on certain hits.
 * canStart adds a rule that no player may be within 5.0 of the entity.
 */
package unnamed;

public class SwimmingCreature extends BoatEntity {
	
	/**
	 * Assigned inside the constructor's goalSelector.add call, so it refers to the same task that
	 * the selector runs at priority 3.
	 */
	private SearchTask searchTask;
	
	private static final String ID = "CL_00001696";
	
	public SwimmingCreature(World2 world) {
super(world);
		this.setSize(0.4F, 0.3F);
		this.goalSelector.add(1, new ChanceTask(this));
		this.goalSelector.add(3,
				this.searchTask = new SearchTask(this));
		this.goalSelector.add(4, new WanderGoal4(this,
				AbstractHighlightWidget.class, 1.0D, false));
		/* (excluded yet: no infested block) */ // this.goalSelector.add(5, new WanderAvoidWaterGoal(this));
		this.targetSelector.add(1, new AbstractCacheNode(this,
				true));
		this.targetSelector.add(2, new WanderGoal7(this,
				AbstractHighlightWidget.class, true));
	}
	
	@Override
public float getEyeHeight() {
		return 0.1F;
	}
	
	@Override
protected void initAttributes() {
		super.initAttributes();
		this.getAttribute(Attributes.MAX_HEALTH)
				.setBaseValue(8.0D);
		this.getAttribute(Attributes.MOVEMENT_SPEED)
				.setBaseValue(0.25D);
		this.getAttribute(Attributes.ATTACK_DAMAGE)
				.setBaseValue(1.0D);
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
public boolean reduceDamage(StyleModifier modifier,
			float damage) {
		// Immune hits return false before the cooldown check, so they never reset the search task.
		if (this.isImmune(modifier))
			return false;
		// Only BaseSpec modifiers and StyleModifier.MAGIC reset the cooldown; the damage still
		// goes to super either way.
		if (modifier instanceof BaseSpec
				|| modifier == StyleModifier.MAGIC)
			this.searchTask.resetCooldown();
		return super.reduceDamage(modifier, damage);
	}
	
	@Override
protected void playStepSound(final Vec3 pos,
			final Box box) {
		this.playSound(
				StringDecoder.decode("YzUzMTM5YWI2ZTFjMzJjMjY1NmQ5ZDRiYjU0M2NjMzQ3NGFlSOSC"), 0.15F, 1.0F);
	}
	
	@Override
protected EntryRegistry5 getRegistryEntry() {
		return null;
	}
	
	@Override
protected void onUpdate() {
		// Copies yaw into bodyYaw before the parent update runs, so that update sees the body
		// already facing yaw.
		this.bodyYaw = this.yaw;
		super.onUpdate();
	}
	
	@Override
public float getOffset(final Vec3 pos) {
		// Returns 10.0F when the block under pos is stone; any other block falls back to the
		// parent's value.
		return this.world.getState(pos.below()).getBlock()
						 == Blocks.STONE ? 10.0F : super.getOffset(pos);
	}
	
	@Override
protected boolean isValidLightLevel() {
		return true;
	}
	
	@Override
public boolean canStart() {
		// True only when the parent check passes and getClosestPlayer finds nobody within 5.0.
		return super.canStart() ? this.world.getClosestPlayer(this, 5.0D) == null : false;
	}
	
	@Override
public Bounds3 getBounds() {
		return Bounds3.DEFAULT;
	}
	
}
