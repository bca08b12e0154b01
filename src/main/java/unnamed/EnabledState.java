package unnamed;

public class EnabledState
extends AbstractSlot2 {
    private AbstractUuidEntity entity;
    private boolean enabled;
    private static final String ID = "CL_00001613";

    public EnabledState(AbstractUuidEntity entity) {
        this.entity = entity;
        this.setIndex(5);
    }

    @Override
    public boolean canUse() {
        // Each failed precondition denies enabling before the emitter is looked at.
        if (!this.entity.isFlagged()) {
            return false;
        }
        if (this.entity.isInWater()) {
            return false;
        }
        if (!this.entity.onGround) {
            return false;
        }
        // The 144.0 cutoff is compared to a squared distance, so it means within 12 units.
        ParticleEmitter particleEmitter = this.entity.getEmitter();
        // Without an emitter the state is always allowed; a close emitter with a target blocks it.
        return particleEmitter == null ? true
                : this.entity.getDistanceSqToEntity(particleEmitter) < 144.0 && particleEmitter.getRevengeTarget() != null ? false
                : this.enabled;
    }

    @Override
    public void start() {
        this.entity.getNavigation().stop();
        this.entity.setPaused(true);
    }

    @Override
    public void stop() {
        // Only unpauses; navigation stopped in activate is not restarted here.
        this.entity.setPaused(false);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The same as setEnabled: makes the mob sit or stand. */
    public void setSitting(boolean sitting) {
        setEnabled(sitting);
    }
}
