/*
 * Refreshable contract exposing a float range and a short priority.
 */
package unnamed;

public interface ShortRangeProvider extends Refreshable2 {
    float getRange();

    short getPriority();

    short setPriority(short priority);
}
