/*
 * Supplies an animated widget bucket and a string description.
 */
package unnamed;

public interface SegmentSource {
    AbstractAnimatedWidget getBucket();

    String describe2();
}
