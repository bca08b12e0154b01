package unnamed;

public class WanderTask2 extends SimplePathNavigator {

	PassiveCreature creature;
	ParticleEmitter target;
	private static final String CLASS_ID = "CL_00001618";

	public WanderTask2(PassiveCreature creature) {
		super(creature, false, true);
		this.creature = creature;
		this.setMutexBits(1);
	}

	/**
	 * True only when target holds a position accepted by isPositionValid. Any call with a wander
	 * target overwrites target, even one that returns false.
	 */
	@Override
	public boolean canUse() {
		AbstractAnimatedWidget wanderTarget = creature.getWanderTarget();
		if (wanderTarget == null) {
			return false;
		} else {
			target = wanderTarget.findTarget(creature);
			if (!this.isPositionValid(target, false)) { // check for a valid target
														// coordinate
				if (creature.getRandom().nextInt(20) != 0) {
					return false; // retry with a nearby coordinate only one time in twenty
				}
				target = wanderTarget.findNearby(creature); // return a nearby coordinate if unable
															// to find a valid one
				return this.isPositionValid(target, false);
			}
			return true;
		}
	}

	@Override
	public void stop() {
		creature.moveTo(target);
		super.stop();
	}
}
