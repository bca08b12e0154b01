/*
 * A single-method check of whether a distance counts as within a range.
 */
package unnamed;

public interface RangeCheck
{
    public boolean isInRange(double range, double distance);
}
