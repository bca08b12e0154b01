/*
 * Pairs an integer value accessor with an accessor for a Placement.
 */
package unnamed;

public interface ValueSampler {
    int getValue();

    Placement getPlacement();
}
