/*
 * Stores a lock flag, scale, offset and active flag; either configure overload sets lock, scale
 * and offset together and then calls the inherited disable(), while the setters change one field
 * without that call.
 */
package unnamed;

public class ScaleConfig extends ToggleState
{
    private boolean locked;
    private double scale;
    private boolean active;
    private double offset;
    
    /**
     * Leaves the active flag unchanged; only setActive changes it.
     */
    public void configure(final boolean locked, final double scale, final double offset) {
        this.locked = locked;
        this.scale = scale;
        this.offset = offset;
        super.disable();
    }
    
    // Uses the given value as both offset and scale
    public void configure(final boolean locked, final double offset) {
        this.locked = locked;
        this.offset = offset;
        // For example, configure(true, 2.5) leaves offset and scale both at 2.5.
        this.scale = offset;
        super.disable();
    }

    public boolean isLocked() {
        return this.locked;
    }

    public double getScale() {
        return this.scale;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setScale(final double scale) {
        this.scale = scale;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }
    public double getOffset() {
        return this.offset;
    }
    
    public void setOffset(final double offset) {
        this.offset = offset;
    }
}
