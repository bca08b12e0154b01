package unnamed;

public class ConfidenceCheck extends BoatEntity {

	public ConfidenceCheck(World2 entityType) {
		super(entityType);
		setSize(0.6F, 2.9F);
		this.isAngry = 1.0F;

		goalSelector.addGoal(0, new ChanceTask(this));
		goalSelector.addGoal(2, new WanderGoal4(this, 1.0, false));
		goalSelector.addGoal(7, new WanderAI(this, 1.0));
		goalSelector.addGoal(8, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0F));
		goalSelector.addGoal(8, new CirclePlacement(this));
		goalSelector.addGoal(10, new GroupSpawnRule(this));
		goalSelector.addGoal(11, new WanderGoal2(this));
		targetSelector.addGoal(1, new AbstractCacheNode(this, false));
		targetSelector.addGoal(2, new NearestTargetGoal(this));
		targetSelector.addGoal(3, new WanderGoal7(this, WanderingMob.class, 10, true, false, new TargetSelectorContext(this)));
	}

	@Override
	protected void registerAttributes() {
		super.registerAttributes();
		getAttribute(MobAttributes.MAX_HEALTH).setBaseValue(40.0);
		// 0.30000001192092896 is the float 0.3F widened to double, so this speed equals a value
		// first written as a float rather than the exact decimal 0.3.
		getAttribute(MobAttributes.MOVEMENT_SPEED).setBaseValue(0.30000001192092896);
		getAttribute(MobAttributes.ATTACK_DAMAGE).setBaseValue(7.0);
		getAttribute(MobAttributes.FOLLOW_RANGE).setBaseValue(64.0);
	}

}
