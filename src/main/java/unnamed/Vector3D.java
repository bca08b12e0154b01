/*
 * Holds three motion components that listeners read or replace one at a time, or all together
 * through setMotion.
 */
package unnamed;

/** Bus event carrying the player's motion for this move; listeners may replace its parts. */
public class Vector3D extends ToggleState {
    private double xCoord;
    private double yCoord;
    private double zCoord;

    /**
     * Unlike the single-part setters, this also calls the base class's disable.
     */
    public void setMotion(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
        super.disable();
    }

    public double getXCoord() {
        return xCoord;
    }

    public void setXCoord(double x) {
        this.xCoord = x;
    }

    public double getYCoord() {
        return yCoord;
    }

    public void setYCoord(double y) {
        this.yCoord = y;
    }

    public double getZCoord() {
        return zCoord;
    }

    public void setZCoord(double z) {
        this.zCoord = z;
    }
}
