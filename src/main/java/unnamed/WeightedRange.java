/*
 * Exposes a float weight and a long value, and nextShift defaults to that value.
 */
package unnamed;

public interface WeightedRange
extends Refreshable2 {
    public float getWeight();

    public long getValue();

    public long shiftBy(long offset);

    default long nextShift() {
        return getValue();
    }
}
