package unnamed;

/**
 * How a sound fades with distance: not at all, or linearly from its position.
 */
public enum Defaults2
{
    GLOBAL(0),
    POSITIONAL(2);

    private final int typeId;

    private Defaults2(int typeId)
    {
        this.typeId = typeId;
    }

    /** The sound system's attenuation model number. */
    public int getTypeId()
    {
        return this.typeId;
    }
}
