/*
 * Refreshable contract exposing a settable double duration and a float scale.
 */
package unnamed;

public abstract interface Dimensions3
        extends Refreshable2 {
    public abstract double getDuration();

    public abstract double setDuration(double paramDouble);

    public abstract float getScale();
}
