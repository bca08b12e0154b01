/*
 * Models a full-cube box with default material and handler whose pose records whether the tile at
 * its origin is solid, while the box reports itself disabled, non-rendering and placeable
 * anywhere.
 */
package unnamed;

public class ChunkFeatureDecorator extends Box
{

    public ChunkFeatureDecorator()
    {
        super(BoxMaterial.DEFAULT);

        // ENABLED_KEY and all four shape flags start false until a pose overwrites them.
        setDefaults(DEFAULTS.newBuilder()
                                .with(ENABLED_KEY, false)
                                .with(roundShape, false)
                .with(tallShape, false)
                .with(wideShape, false)
                .with(smallShape, false));
        setVisible(true);
        setHandler(BoxHandler.DEFAULT);
    }

    @Override
    public KeyedStore applyPose(KeyedStore pose, BlockAccessor blocks, Vec3 origin)
    {
        // Stores whether the tile at the origin is solid
        return pose.put(ENABLED_KEY, blocks.getTile(origin.getIndex()).getBlock().isSolid());
    }

    @Override
    public boolean isEnabled()
    {
        // Ignores the ENABLED_KEY value that applyPose stores.
        return false;
    }

    @Override
    public boolean isAllowed(World2 world, Vec3 loc)
    {
        return true;
    }

    @Override
    public boolean canRender()
    {
        return false;
    }

    @Override
    public void updateBounds()
    {
        // Spans 0 to 1 on every axis, one whole block.
        setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

}
