/*
 * A material that reports itself as neither solid, visible nor fluid, while its constructor still
 * calls setOpaque on the base class.
 */
package unnamed;

public class DisabledState extends Material
{
    private static final String ID = "CL_00000540";

    public DisabledState(PaletteColor color)
    {
        super(color);
        setOpaque();
    }

    @Override
    public boolean isSolid()
    {
        return false;
    }

    @Override
    public boolean isVisible()
    {
        return false;
    }

    @Override
    public boolean isFluid()
    {
        return false;
    }
}
