package unnamed;

public class ActionButton extends AbstractUuidEntity {
    @Override
    public void applyDamping() {
        super.applyDamping();

        // Switch to the aggressive state once, resetting both values and notifying with event 8
        if (!ActionHelper.hasTarget && canBreakDoors && !isAggressive && !isBlocked() && isMoving) {
            isAggressive = true;
            followRange = 0.0F;
            moveSpeed = 0.0F;
            ActionHelper.sendEvent(this, (byte) 8);
        }

        // Unlike the block above, this check runs on every call, so the action is disabled again
        // whenever both conditions hold.
        if (!ActionHelper.hasTarget && ActionHelper.getTarget() == null && hasFlag()) {
            setActionEnabled(false);
        }
    }
}
