/*
 * Grows a hanging glowstone cluster under stone by seeding one block at an empty spot directly
 * below stone, then making 1500 random placement attempts in a box around and beneath it. Each
 * attempt grows the cluster by one block at most. It returns false without changes unless the
 * start is air with stone above.
 */
package unnamed;

import java.util.Random;

public class ClusterGenerator extends AbstractGenerator2 {
    private static final String CLASS_ID = "CL_00000419";


    @Override
    public boolean generate(World2 worldIn, Random random, Vec3 pos) {
        if (!worldIn.isAirBlock(pos)) {
            return false;
        } else if (worldIn.getBlockState(pos.up()).getBlock() != Blocks.STONE) {
            return false;
        } else {
            worldIn.setBlockState(pos, Blocks.GLOWSTONE.getDefaultState(), 2);

            for (int i = 0; i < 1500; ++i) {
                // Each of x and z ranges over -7..7 as a difference of two nextInt(8) values, and
                // y falls from 0 to -11, so growth spreads downward.
                Vec3 target = pos.add(random.nextInt(8) - random.nextInt(8), -random.nextInt(12), random.nextInt(8) - random.nextInt(8));

                if (worldIn.getBlockState(target).getBlock().getMaterial() == Material.AIR) {
                    // only grow into air touching exactly one ore block
                    int oreNeighbours = 0;
                    Direction[] directions = Direction.values();
                    for (Direction direction : directions) {
                        if(worldIn.getBlockState(target.offset(direction)).getBlock() == Blocks.GLOWSTONE) oreNeighbours++;

                        // Counting stops at two, since any count above one is rejected anyway.
                        if (oreNeighbours > 1) {
                            break;
                        }
                    }

                    if (oreNeighbours == 1) {
                        worldIn.setBlockState(target, Blocks.GLOWSTONE.getDefaultState(), 2);
                    }
                }
            }

            // True even if no attempt added a block beyond the seed.
            return true;
        }
    }
}
