/*
 * Holds a sprite's scale, height, radius and paused/locked flags on top of ToggleState; configure
 * sets these values together, and the disable override clears the active flag.
 */
package unnamed;

public class Sprite extends ToggleState {

    private boolean active;
    private boolean paused;

    private float scale;
    private float height;
    private double radius;

    /**
     * configure does not set this flag; only setLocked changes it, so a reconfigured sprite keeps
     * its earlier lock state.
     */
    private boolean locked;

    public void configure(double radius, float scale, float height,
            boolean paused) {

        this.active = true;

        this.scale = scale;
        this.height = height;
        this.radius = radius;

        this.paused = paused;
        // This calls the parent's disable directly, not the override below, so active stays true
        // after configure.
        super.disable();
    }

    @Override
    public void disable() {
        // isActive and isInactive read only this flag.
        this.active = false;
        super.disable();
    }

    public boolean isActive() {
        return active;
    }

    public boolean isInactive() {
        return !active;
    }

    public float getScale() {
        return scale;
    }

    public float getHeight() {
        return height;
    }

    public double getRadius() {
        return radius;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isLocked() {
        return locked;
    }
    
    public void setScale(float scale) {
        this.scale = scale;
    }
    
    public void setHeight(float height) {
        this.height = height;
    }
    
    public void setRadius(double radius) {
        this.radius = radius;
    }
    
    public void setPaused(boolean paused) {
        this.paused = paused;
    }
    
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * This writes the same field as setPaused, so isPaused reports whichever of the two was called
     * last.
     */
    public void setSuspended(boolean suspended) {
        this.paused = suspended;
    }
}
