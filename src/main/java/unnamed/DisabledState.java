package unnamed;

public class DisabledState extends FlagSet2
{
    private static final String ID = "CL_00000540";

    public DisabledState(PaletteColor color)
    {
        super(color);
        initState();
    }

    /**
     * Reports false for solid, opaque and fluid, whatever the color.
     */
    @Override
    public boolean isSolid()
    {
        return false;
    }

    @Override
    public boolean setOpaque()
    {
        return false;
    }

    @Override
    public boolean isFluid()
    {
        return false;
    }
}
