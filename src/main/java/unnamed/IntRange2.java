/*
 * Records the lowest and highest int values reported for an origin, along with a fixed capacity.
 * Both bounds start at the constructor's value and can only move outward through clampToRange.
 */
package unnamed;

class IntRange2
{
    private final Mode4 origin;
    private int minValue;
    private int maxValue;
    private final int capacity;
    private static final String CLASS_ID = "CL_00002486";

    public IntRange2(Mode4 origin, int minValue, int capacity)
    {
        this.origin = origin;
        this.minValue = minValue;
        this.maxValue = minValue;
        this.capacity = capacity;
    }

    /**
     * Widens the bounds to include value rather than clamping it. Starting from min 5 and max 5, a
     * call with 3 sets min to 3, and a later call with 9 sets max to 9.
     */
    public void clampToRange(int value)
    {
        if (value < this.minValue)
        {
            this.minValue = value;
        }
        else if (value > this.maxValue)
        {
            this.maxValue = value;
        }
    }

    public Mode4 getOrigin()
    {
        return this.origin;
    }

    public int getMinValue()
    {
        return this.minValue;
    }

    public int getMaxValue()
    {
        return this.maxValue;
    }

    public int getCapacity()
    {
        return this.capacity;
    }
}
