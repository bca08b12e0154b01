/*
 * Turns dirt and gravel into gravel within a flat disk centred on a water position. The disk spans
 * one block above and below that position, and its radius is picked at random for each call.
 */
package unnamed;

import java.util.Random;

public class DiskFeature extends AbstractGenerator2
{
    // A gravel disk over dirt under water, chosen for this build.
    private Box state = Blocks.GRAVEL;
    private int radius;

    private static final String ID = "CL_00000405";

    public DiskFeature(int radius)
    {
        this.radius = radius;
    }

    @Override
    public boolean generate(World2 world, Random random, Vec3 vec)
    {
        // Returns false unless the block at vec has the same material as water, so nothing is
        // placed anywhere else.
        if (world.getBlockState(vec).getBlock().getMaterial() != Blocks.WATER.getMaterial()) {
            return false;
        }

        // The radius falls in [2, radius - 1], and the field must exceed 2 for nextInt to accept
        // it; with radius 5, i is 2, 3 or 4.
        int i = random.nextInt(this.radius - 2) + 2;
        int j = 1;

        for (int k = vec.getX() - i; k <= vec.getX() + i; ++k)
        {
            for (int l = vec.getZ() - i; l <= vec.getZ() + i; ++l)
            {
                int i1 = k - vec.getX();
                int j1 = l - vec.getZ();

                // This keeps the columns inside a circle: with i = 2, offset (1,1) gives 2 <= 4
                // and is kept, while (2,1) gives 5 and is skipped.
                if (i1 * i1 + j1 * j1 <= i * i)
                {
                    for (int k1 = vec.getY() - j; k1 <= vec.getY() + j; ++k1)
                    {
                        Vec3 vec1 = new Vec3(k, k1, l);
                        Box block = world.getBlockState(vec1).getBlock();

                        if (block == Blocks.DIRT || block == Blocks.GRAVEL)
                        {
                            world.setBlockState(vec1, this.state.getDefaultState(), 2);
                        }
                    }
                }
            }
        }

        return true;
    }
}
