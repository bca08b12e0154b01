/*
 * Pairs a Placement with a fixed int size: getValue returns the size, and getPlacement builds a
 * new Placement from the wrapped one on each call.
 */
package unnamed;

public class SizedHolder implements ValueSampler
{
    private final Placement wrapped;
    private final int        size;
    private static final String  __OBFID = "CL_00001153";

    SizedHolder(Placement wh, int size)
    {
        this.wrapped = wh;
        this.size = size;
    }

    @Override
    public int getValue()
    {
        return size;
    }

    @Override
    public Placement getPlacement()
    {
        return new Placement(wrapped);
    }
}
