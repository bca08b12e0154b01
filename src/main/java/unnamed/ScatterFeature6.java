/*
 * Makes ten random attempts to place a lily pad near pos where the spot is air and placeable;
 * always returns true.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature6 extends AbstractGenerator2 {
    private static final String registryKey = "CL_00000189";

    @Override
    public boolean generate(World2 worldIn, Random rand, Vec3 pos) {
        for (int i = 0; i < 10; ++i) {
            // The difference of two nextInt(8) calls gives offsets from -7 to 7; y uses -3 to 3.
            final int xpos = pos.getX() + rand.nextInt(8) - rand.nextInt(8);
            final int ypos = pos.getY() + rand.nextInt(4) - rand.nextInt(4);
            final int zpos = pos.getZ() + rand.nextInt(8) - rand.nextInt(8);
            if (worldIn.isAir(new Vec3(xpos, ypos, zpos)) && Blocks.LILY_PAD.canPlaceAt(worldIn, new Vec3(xpos, ypos, zpos))) {
                worldIn.setBlock(new Vec3(xpos, ypos, zpos), Blocks.LILY_PAD.getDefaultState(), 2);
            }
        }
        return true;
    }
}
