package unnamed;

public class AnimationState extends AbstractUuidEntity {

	public boolean canBreakDoors() {
		return canBreakDoors;
	}

	public float computeScaleFactor(float ang1) {
		// An interpolated value of 0 gives 0.75, and 2 gives 1.0.
		return 0.75F + 0.25F * ((baseRotation + (followRange - baseRotation) * ang1) / 2.0F);
	}

	public float computeArc(float ang1, float ang2) {
		// Interpolated progress, clamped to [0, 1]
		float f2 = (baseRotation + (followRange - baseRotation) * ang1 + ang2) / 1.8f;
		if (f2 < 0.0F)
			f2 = 0.0F;
		else if (f2 > 1.0F)
			f2 = 1.0F;
		return MathUtil.wave(f2 * 3.1415927F) * MathUtil
				.wave(f2 * 3.1415927F * 11.0F) * 0.15F * 3.1415927F;
	}

	public float computeRadius(float ang) {
		return (startRadius + (endRadius - startRadius) * ang) * 0.15F * 3.1415927F;
	}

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

	@Override
	public boolean trySpawn(AbstractAnimatedWidget goal) {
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

}
