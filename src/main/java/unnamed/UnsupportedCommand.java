/*
 * An EnumFlagRegistry variant that rejects enabling and showing with UnsupportedOperationException
 * and never reports a direction match.
 */
package unnamed;

final class UnsupportedCommand extends EnumFlagRegistry
{
    private static final String logger = "CL_00002455";

    @Override
    protected void enable(EnumBlockRenderType bipedOuter)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void show(EnumBlockRenderType bipedOuter)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean matches(Direction first, Direction second)
    {
        // Returns false for every pair, even when both directions are equal.
        return false;
    }
}
