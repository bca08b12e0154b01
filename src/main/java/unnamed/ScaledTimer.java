/*
 * Holds a float value that AnimationUtil.animate moves toward an integer target. update passes the
 * real milliseconds since the previous update, and the first call measures from construction.
 * smooth passes a fixed 16 ms step with speed 5.
 */
package unnamed;

public class ScaledTimer
{
    private float scale;
    private long lastUpdateTime;

    public ScaledTimer(final int scaleValue) {
        this.scale = scaleValue;
        this.lastUpdateTime = System.currentTimeMillis();
    }
    
    public void smooth(final int target) {
        // The cast truncates any fraction, so after smooth the stored value is always a whole
        // number.
        this.scale = (int) AnimationUtil.animate(target, this.scale, 16L, 5);
    }
    
    public void update(final int target, final int speed) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The timestamp is refreshed before animating, so the next update measures only the
        // interval that follows this one.
        final long elapsed = currentTimeMillis - this.lastUpdateTime;
        this.lastUpdateTime = currentTimeMillis;
        this.scale = AnimationUtil.animate(target, this.scale, elapsed, speed);
    }
    
    public float getScale() {
        return this.scale;
    }
    
    public void setScale(final float value) {
        this.scale = value;
    }
}
