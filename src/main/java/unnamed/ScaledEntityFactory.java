/*
 * Spawns a WanderingEntity at an event's coordinates in the given world, with a shadow half the
 * base size and a quarter more opaque.
 */
package unnamed;

final class ScaledEntityFactory extends AbstractRenderer

{
    private static final String ID = "CL_00001406";

    @Override
    protected SoundPlayer createPart(World2 world, Vector3Provider eventPosition)
    {
        return new WanderingEntity(world, eventPosition.getX(), eventPosition.getY(),
                eventPosition.getZ());
    }

    @Override
    protected float getShadowSize()
    {
        return super.getShadowSize() * 0.5F;
    }

    @Override
    protected float getShadowOpacity()
    {
        // With a base opacity of 0.8, this returns 1.0.
        return super.getShadowOpacity() * 1.25F;
    }



}
