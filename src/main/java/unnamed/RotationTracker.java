/*
 * Stores a look target and per-tick turn limits, then on each tick turns the wrapped entity's head
 * yaw and pitch toward that target. The setters record the point and set the pending flag. tick
 * clears that flag, so the target must be set again each tick to keep tracking.
 */
package unnamed;

public class RotationTracker {
    private AbstractGenome entity;
    private float yaw;
    private float pitch;
    private boolean dirty;
    private static final String CLASS_ID = "CL_00001572";
    private double x;
    private double y;
    private double z;

    public RotationTracker(AbstractGenome entity) {
        this.entity = entity;
    }

    public void updateFromVec(AbstractAnimatedWidget target, float maxYawStep, float maxPitchStep) {
        x = target.posX;
        if (target instanceof ParticleEmitter) {
            y = target.posY + target.getEyeHeight();
        } else {
            // Targets that are not ParticleEmitter are aimed at the vertical middle of their
            // bounding box rather than at their eyes.
            y = (target.getBoundingBox().minY + target.getBoundingBox().maxY) / 2D;
        }
        z = target.posZ;
        yaw = maxYawStep;
        pitch = maxPitchStep;
        dirty = true;
    }

    /** updateFromVec under the name the blaze's fireball attack uses. */
    public void lookAt(AbstractAnimatedWidget target, float maxYawStep, float maxPitchStep) {
        this.updateFromVec(target, maxYawStep, maxPitchStep);
    }

    public void setPositionAndRotation(double targetX, double targetY, double targetZ, float maxYawStep, float maxPitchStep) {
        x = targetX;
        y = targetY;
        z = targetZ;
        yaw = maxYawStep;
        pitch = maxPitchStep;
        dirty = true;
    }

    public void tick() {
        entity.pitch = 0.0F;
        if (dirty) {
            this.dirty = false;
            double d0 = x - entity.posX;
            double d1 = y - (entity.posY + entity.getEyeHeight());
            double d2 = z - entity.posZ;
            double d3 = MathUtil.sqrt(d0 * d0 + d2 * d2);
            // atan2 measures the angle from the +x axis, and subtracting 90 makes 0 face +z; a
            // target straight along +z (d0 = 0, d2 > 0) gives 90 - 90 = 0.
            float f = (float) (Math.atan2(d2, d0) * 180.0D / Math.PI) - 90.0F;
            // Negated so that a target above the eyes (d1 > 0) gives a negative pitch.
            float f1 = (float) -(Math.atan2(d1, d3) * 180.0D / Math.PI);
            entity.pitch = clampAngleStep(entity.pitch, f1, this.pitch);
            entity.headYaw = clampAngleStep(entity.headYaw, f, this.yaw);
        } else {
            // With no pending target, the head eases back toward the body yaw by at most 10
            // degrees per tick.
            entity.headYaw = clampAngleStep(entity.headYaw, entity.bodyYaw, 10.0F);
        }
        float rotation = MathUtil.wrapDegrees(entity.headYaw - entity.bodyYaw);
        // keep the head within 75 degrees of the body
        if (!entity.getNavigator().isDone()) {
            if (rotation < -75.0F) {
                entity.headYaw = entity.bodyYaw - 75.0F;
            }
            if (rotation > 75.0F) {
                entity.headYaw = entity.bodyYaw + 75.0F;
            }
        }
    }

    private float clampAngleStep(float current, float target, float maxStep) {
        // The difference is wrapped and then limited to plus or minus maxStep; with maxStep 10 and
        // a wrapped difference of 30, the result is current + 10.
        float f = MathUtil.wrapDegrees(target - current);
        if (f > maxStep) {
            f = maxStep;
        }
        if (f < -maxStep) {
            f = -maxStep;
        }
        return current + f;
    }

    public boolean isDirty() {
        return dirty;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
