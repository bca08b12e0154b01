/*
 * Moves a point toward a target in time-scaled steps while keeping the fixed origin it was built
 * with. Each moveTowards call measures milliseconds since the previous call or construction and
 * moves the X and Y axes independently.
 */
package unnamed;

public class PositionTracker {

    private float originX;
    private float originY;

    private float currentX;

    private float currentY;

    private long lastUpdateTime;

    public PositionTracker(final float originX, final float originY, final float currentX, final float currentY) {
        this.originX = originX;
        this.originY = originY;

        this.currentY = currentY;
        this.currentX = currentX;

        this.lastUpdateTime = System.currentTimeMillis();
    }

    public void moveTowards(final float newTargetX, final float newTargetY, final int movementSpeed) {
        final long now = System.currentTimeMillis();
        final long elapsed = now - lastUpdateTime;
        lastUpdateTime = now;
        final float xDiff = currentX - newTargetX;

        // step size scales with elapsed time in units of 16 ms; snaps to target once within one speed unit
        if (xDiff > movementSpeed) {
            // The arithmetic is on longs and truncates: speed 4 with 32 ms elapsed gives 128/16 =
            // 8 units, while 3 ms gives 12/16 = 0, so very frequent calls may not move the point.
            currentX -= movementSpeed * elapsed / 16L;
        } else if (xDiff < -movementSpeed) {
            currentX += movementSpeed * elapsed / 16L;
        } else {
            // Within movementSpeed of the target, the axis snaps exactly onto it.
            currentX = newTargetX;
        }

        final float yDiff = currentY - newTargetY;

        if (yDiff > movementSpeed) {
            currentY -= movementSpeed * elapsed / 16L;
        } else if (yDiff < -movementSpeed) {
            currentY += movementSpeed * elapsed / 16L;
        } else {
            currentY = newTargetY;
        }
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public float getCurrentX() {
        return currentX;
    }

    public float getCurrentY() {
        return currentY;
    }
}
