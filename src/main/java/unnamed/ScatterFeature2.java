/*
 * When an item is used on a PaneBlock5 block, nearby AbstractGenome entities leashed to the using
 * player are retargeted to a RedstoneWire at that block.
 */
package unnamed;

import java.util.List;

public class ScatterFeature2 extends EntryRegistry5
{
    private static final String ID = "CL_00000045";

    public ScatterFeature2()
    {
        this.setAnchor(Anchor.DEFAULT);
    }

    @Override
    public boolean canPlace(ItemStack stack, AbstractHighlightWidget player, World2 world, Vec3 pos,
                            Direction direction, float hitX, float hitY, float hitZ)
    {
        if (world.getBlockState(pos).getBlock() instanceof PaneBlock5)
        {
            // The scan runs only when isRemote is false, but true is returned on both sides.
            if (!world.isRemote)
                scatterClusters(player, world, pos);
            return true;
        }
        return false;
    }

    public static boolean scatterClusters(AbstractHighlightWidget target, World2 world, Vec3 nest)
    {
        RedstoneWire targetEntity = RedstoneWire.find(world, nest);
        boolean found = false;

        // Find all valid entities in the AoI, and assign them the target
        double aoi = 7;
        int x = nest.getX(), y = nest.getY(), z = nest.getZ();

        for (AbstractGenome entity : (List<AbstractGenome>) world.getEntities(AbstractGenome.class,
            new BoundingBox(x - aoi, y - aoi, z - aoi, x + aoi, y + aoi, z + aoi)))
        {
            if (entity.isLoaded()
            &&  entity.getLeashHolder() == target)
            {
                // The wire is created only for the first qualifying entity, so none is made when
                // no entity qualifies.
                if (targetEntity == null)
                    targetEntity = RedstoneWire.createFor(world, nest);

                entity.setTarget(targetEntity, true);
                found = true;
            }
        }
        // This is true only if at least one entity was retargeted.
        return found;
    }

}
