/*
 * Places the box's default block state at a position when the surrounding blocks fit a pattern,
 * then passes the placed state to the box's reset. It looks at the block above, the position
 * itself, and the five neighbours below and to the sides. Those neighbours are counted in two
 * separate ways.
 */
package unnamed;

import java.util.Random;

public class SpikeGenerator extends AbstractGenerator2
{
    private final Box box;
    private final boolean flag;
    private static final String NAME = "CL_00000414";

    public SpikeGenerator(Box box, boolean flag)
    {
        this.box = box;
        this.flag = flag;
    }

    @Override
    public boolean generate(World2 world, Random random, Vec3 pos)
    {
        // A block above that is not exactly air rejects the spot outright.
        if (world.getBlockState(pos.up()).getBlock() != Blocks.AIR)
        {
            return false;
        }
        else if (world.getBlockState(pos).getBlock().getMaterial() != Material.AIR && world.getBlockState(pos).getBlock() != Blocks.AIR)
        {
            return false;
        }
        else
        {
            // Counts the five neighbours whose block is exactly air.
            int airCount = 0;

            if (world.getBlockState(pos.down()).getBlock() == Blocks.AIR)
            {
                ++airCount;
            }

            if (world.getBlockState(pos.north()).getBlock() == Blocks.AIR)
            {
                ++airCount;
            }

            if (world.getBlockState(pos.south()).getBlock() == Blocks.AIR)
            {
                ++airCount;
            }

            if (world.getBlockState(pos.east()).getBlock() == Blocks.AIR)
            {
                ++airCount;
            }

            if (world.getBlockState(pos.west()).getBlock() == Blocks.AIR)
            {
                ++airCount;
            }

            // A second, separate tally of the same five neighbours, taken through the world's
            // isAir check instead of comparing blocks.
            int airNeighborCount = 0;

            if (world.isAir(pos.down()))
            {
                ++airNeighborCount;
            }

            if (world.isAir(pos.north()))
            {
                ++airNeighborCount;
            }

            if (world.isAir(pos.south()))
            {
                ++airNeighborCount;
            }

            if (world.isAir(pos.east()))
            {
                ++airNeighborCount;
            }

            if (world.isAir(pos.west()))
            {
                ++airNeighborCount;
            }

            // Place only when the neighbours match the required pattern
            if (!flag && airCount == 4 && airNeighborCount == 1 || airCount == 5)
            {
                // Because && binds tighter than ||, five exact-air neighbours place the block
                // whatever the flag is. With flag false, four exact-air neighbours plus exactly
                // one isAir neighbour also place it.
                world.setBlockState(pos, box.getDefaultState(), 2);
                box.reset(world, pos, world.getBlockState(pos), random);
            }

            // Returns true once both checks pass, whether or not a block was placed.
            return true;
        }
    }

}
