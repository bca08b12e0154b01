/*
 * A DoubleSequence that also exposes a World2 and three dimensions.
 */
package unnamed;

public interface Geometry extends DoubleSequence {
    World2 getWorld();

    double getWidth();
    double getHeight();
    double getDepth();

}
