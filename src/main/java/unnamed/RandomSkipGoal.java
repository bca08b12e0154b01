package unnamed;

/**
 * Goal that can only start while the mob's rollChance(1.0F) is below 0.5.
 */
class RandomSkipGoal extends WanderGoal7 {
	
	private static final String CLASS_ID = "CL_00002196";
	final WanderingMobEntity mob;
	
	public RandomSkipGoal(WanderingMobEntity mob, Class _this) {
		super(mob, _this, true);
		this.mob = mob;
	}
	
	@Override
	public boolean canUse() {
		// A roll of 0.5 or above vetoes the start before the parent's checks run.
		return mob.getBrightness(1.0F) >= 0.5F ? false
				: super.canUse();
	}
}
