package unnamed;

public class FelineEntity extends AbstractEntity
{
    @Override
    public void updateEntity() {
        // Fast movement switches to running; otherwise fall back to wandering unless idle.
        if (this.owner.getMoveSpeed() > 0.8) {
            setState(EntityState.RUN);
        } else if (this.currentState != EntityState.IDLE) {
            setState(EntityState.WANDER);
        }
        // Counts down one per tick; the emitter and path steps below wait until it reaches zero.
        if (this.pendingCount > 0) {
            this.pendingCount--;
        }
        if (this.breedCooldown > 0) {
            // Drains 0, 1 or 2 per tick at random, then is clamped, so a cooldown of 1 hit by a
            // roll of 2 ends at 0, not -1.
            this.breedCooldown -= this.random.nextInt(3);
            if (this.breedCooldown < 0) {
                this.breedCooldown = 0;
            }
        }
        if (this.scared) {
            if (!this.fleeing) {
                applyState(false, EntityState.FLEE);
                refreshState();
            }
            if (rollDice() == 99 && this.pendingCount == 0) {
                ParticleEmitter nearby = findEmitter();
                if ((nearby != null) && (distanceTo(nearby) < 16.0)) {
                    calculateHeading(nearby.position, nearby.velocity);
                    this.owner.tryMoveTo(nearby.position, nearby.elevation, nearby.velocity, this.owner.getMoveSpeed());
                    reset(EntityState.IDLE);
                    this.fleeing = true;
                }
            }
            // Throws ClassCastException if task is not a WrappedTarget.
            WrappedTarget ai = (WrappedTarget)this.task;
            if (!ai.isEnabled()) {
                if ((this.owner.isTerminal()) && (this.pendingCount == 0)) {
                    Path path = this.navigator.getPath();
                    // Default to the owner's current position when no further path point is available.
                    Vec32 target = new Vec32(this.owner.getPosX(), this.owner.getPosY(), this.owner.getPosZ());
                    if ((path != null) && (path.getCurrentPathIndex() < path.pathLength())) {
                        target = path.getPathPoint(this);
                    }
                    calculateHeading(target.xCoord, target.yCoord);
                    reset(this.currentState);
                }
            } else if (!ai.isActive()) {
                enable();
            }
        }
        // Carrying scared over into fleeing makes the flee transition above run only on the first
        // tick of a scare.
        this.fleeing = this.scared;
    }
}
