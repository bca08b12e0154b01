/*
 * Drives the owner toward a target from findTarget. canStart stores the target, and
 * canContinueToUse drops it once it is dead or past squared distance 225. Each onDetach call
 * steers toward it and calls describe on it when in reach, at most once per 20 calls.
 */
package unnamed;

public class FollowTargetGoal extends AbstractSlot2 {

	World2 navigator;
	AbstractGenome genome;
	ParticleEmitter target;
	int cooldown;
	private static final String CLASS_ID = "CL_00001600";

	public FollowTargetGoal(AbstractGenome owner) {
		genome = owner;
		navigator = owner.world;
		setIndex(3);
	}

	@Override
	public boolean canStart() {
		ParticleEmitter found = genome.findTarget();
		if (found == null) {
			return false;
		} else {
			target = found;
			return true;
		}
	}
	
	@Override
	public boolean canContinueToUse() {
		if (!target.isAlive()) {
			return false;
		} else if (genome.getDistanceSq(target) > 225.0D) {
			return false;
		} else {
			// When navigation has finished, canStart runs again and may replace the target.
			return !genome.getNavigation().isDone() || this.canStart();
		}
	}
	
	@Override
	public void stop() {
		target = null;
		genome.getNavigation().describe2();
	}

	@Override
	public void onDetach() {
		genome.getLookHelper().rotateTowards(target, 30.0F, 30.0F);
		// squared reach, compared against the squared distance below
		double reach = genome.reach * 2.0F * genome.reach * 2.0F;
		double dist = genome.lookup(target.nearest, target.getBounds().height, target.eyeY);
		double speed = 0.8D;

		// With reach 1 (squared 4), dist 9 gives 1.33, dist 100 gives 0.6, and dist 225 or more
		// keeps 0.8.
		if(dist > reach && dist < 16.0D) {
			speed = 1.33D;
		} else if (dist < 225.0D) {
			speed = 0.6D;
		}

		genome.getNavigation().moveTo(target, speed);
		cooldown = Math.max(cooldown - 1, 0);

		if(dist <= reach && cooldown <= 0) {
			// The cooldown drops by one each call, so the next describe comes 20 calls later at
			// the earliest.
			cooldown = 20;
			genome.describe((AbstractAnimatedWidget) target);
		}
	}
	
}
