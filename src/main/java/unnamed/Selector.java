/*
 * Tests bounding boxes for a match and moves to given x, y, z coordinates.
 */
package unnamed;

public interface Selector {
    boolean matches(BoundingBox box);

    void moveTo(double x, double y, double z);
}
