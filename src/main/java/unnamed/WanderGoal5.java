/*
 * Goal that, in daytime and on a rare random roll, picks the nearest ConfigHolder around the host.
 * It then sets the host moving and keeps turning it toward that holder until a 400-count timer
 * runs out. stop clears both the movement flag and the target.
 */
package unnamed;

public class WanderGoal5 extends AbstractSlot2 {
    private static final String NAME = "CL_00001602";

    private PassiveCreature host;
    private ConfigHolder target;
    private int timer;

    public WanderGoal5(PassiveCreature creature) {
        this.host = creature;
        this.setIndex(3);
    }

    @Override
    public boolean canUse() {
        if (!this.host.world.isDaytime()) {
            return false;
        }
        // Starts only rarely: one chance in 8000 per check
        if (this.host.getRandom().nextInt(8000) != 0) {
            return false;
        }
        // The search box is the host's bounds grown by 6 horizontally and 2 vertically. If no
        // holder is found, the goal does not start.
        this.target = (ConfigHolder)this.host.world.getNearestEntity(ConfigHolder.class, this.host.getBoundingBox().inflate(6.0, 2.0, 6.0), this.host);
        return this.target != null;
    }

    @Override
    public boolean canContinueToUse() {
        return this.timer > 0;
    }

    @Override
    public void start() {
        this.timer = 400;
        this.host.setMoving(true);
    }

    @Override
    public void stop() {
        this.host.setMoving(false);
        this.target = null;
    }

    @Override
    public void onDetach() {
        // Each call turns the host toward the target with limits of 30 and counts the timer down,
        // so the goal ends after 400 calls.
        this.host.getRotationTracker().updateFromVec(this.target, 30.0f, 30.0f);
        --this.timer;
    }
}
