/*
 * Steers an entity toward a stored target point. setTarget (or emitAt) records the point and speed
 * and raises the looking flag. Each updateLook call first zeroes forward movement, then consumes
 * the flag once: it turns yaw toward the target by at most 30 degrees, sets move speed, and may
 * trigger a jump. Without a fresh setTarget before the next update, the entity gets no steering.
 */
package unnamed;

public class LookHelper {

    protected AbstractGenome entity;
    protected double targetX;
    protected double targetY;
    protected double targetZ;
    protected double speed;
    protected boolean looking;
    private static final String classId = "CL_00001573";

    /**
     * The target starts at the entity's own position, and looking stays false until setTarget is
     * called.
     */
    public LookHelper(final AbstractGenome entity) {
        this.entity = entity;
        this.targetX = entity.posX;
        this.targetY = entity.posY;
        this.targetZ = entity.posZ;
    }
    
    public boolean isLooking() {
        return this.looking;
    }
    
    public double getSpeed() {
        return this.speed;
    }
    
    /** setTarget under the name the blaze's fireball attack uses. */
    public void emitAt(final double x, final double y, final double z, final double speed) {
        this.setTarget(x, y, z, speed);
    }

    public void setTarget(final double x, final double y, final double z, final double speed) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speed = speed;
        this.looking = true;
    }
    
    public void updateLook() {
        this.entity.setMoveForward(0.0f);
        if (this.looking) {
            this.looking = false;
            // dy is measured from the bottom of the bounding box rounded to a whole block, not
            // from posY.
            final int floorY = MathUtil.floor(this.entity.getBoundingBox().minY + 0.5);
            final double dx = this.targetX - this.entity.posX;
            final double dz = this.targetZ - this.entity.posZ;
            final double dy = this.targetY - floorY;
            // only act when the target is not (almost) reached
            if (dx * dx + dy * dy + dz * dz >= 2.500000277905201e-07) {
                // Converts the heading to degrees and shifts it by 90, so a target straight along
                // +z (dx 0, dz 1) gives atan2 90, which becomes yaw 0.
                final float n5 = (float) (Math.atan2(dz, dx) * 180.0 / 3.141592653589793) - 90.0f;
                this.entity.yaw = this.rotateTowards(this.entity.yaw, n5, 30.0f);
                this.entity.setAIMoveSpeed((float) (this.speed
                        * this.entity.getAttribute(Attributes.MOVEMENT_SPEED).getValue()));
                // Jumps only when the target is higher and horizontally closer than one unit,
                // since squared distance under 1 means distance under 1.
                if (dy > 0.0 && dx * dx + dz * dz < 1.0) {
                    this.entity.getJumpHelper().activate();
                }
            }
        }
    }
    
    protected float rotateTowards(final float currentAngle, final float targetAngle, final float maxIncrease) {
        // For example, current 350 and target 10 give wrapped delta 20, within the clamp, so n is
        // 370 and wraps to 10.
        float delta = MathUtil.wrapDegrees(targetAngle - currentAngle);
        if (delta > maxIncrease) {
            delta = maxIncrease;
        }
        if (delta < -maxIncrease) {
            delta = -maxIncrease;
        }
        float n = currentAngle + delta;
        if (n < 0.0f) {
            n += 360.0f;
        } else if (n > 360.0f) {
            n -= 360.0f;
        }
        return n;
    }
    
    public double getTargetX() {
        return this.targetX;
    }
    
    public double getTargetY() {
        return this.targetY;
    }
    
    public double getTargetZ() {
        return this.targetZ;
    }
}
