/*
 * Tries ten random points near origin, and at each point that is air stacks a short cactus column
 * upward.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature7 extends AbstractGenerator2 {

    private static final String CLASS_TAG = "CL_00000404";

    @Override
    public boolean generate(World2 world, Random random, Vec3 origin) {
        for (int i = 0; i < 10; ++i) {
            // Each offset is the difference of two draws, so x and z fall in -7..7 and y in -3..3,
            // skewed toward zero.
            Vec3 blockPos = origin.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (!world.isAir(blockPos)) continue;
            // column of 1 to 3 blocks
            int j = 1 + random.nextInt(random.nextInt(3) + 1);
            for (int k = 0; k < j; ++k) {
                if (!((GrowingColumn) Blocks.CACTUS).isFreeSpace(world, blockPos)) continue;
                world.setBlockState(blockPos.up(k), Blocks.CACTUS.getDefaultState(), 2);
            }
        }
        return true;
    }
}
