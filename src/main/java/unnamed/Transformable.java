/*
 * Named, weighted element that can be toggled, clamps values and exposes a delegate.
 */
package unnamed;

public interface Transformable {
    String getName();
    double clamp(double f);
    double getWeight();
    boolean isEnabled();
    Transformable getDelegate();
}
