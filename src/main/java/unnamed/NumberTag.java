/*
 * Abstract numeric tag that requires each subclass to return its value as long, int, short, byte,
 * double and float.
 */
package unnamed;

public abstract class NumberTag extends Tag
{

    public NumberTag()
    {
    }

    public abstract long asLong();

    public abstract int asInt();

    public abstract short asShort();

    public abstract byte asByte();

    public abstract double asDouble();

    public abstract float asFloat();

    private static final String ID = "CL_00001230";
}
