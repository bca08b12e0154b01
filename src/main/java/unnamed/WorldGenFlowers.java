/*
 * Walks a column upward to height 128, placing a vine in each air cell that can attach
 * horizontally and drifting sideways at non-air cells.
 */
package unnamed;

import java.util.Random;

public class WorldGenFlowers extends AbstractGenerator2 {
    private static final String ID = "CL_00000439";

    @Override
    public boolean generate(World2 world, Random random, Vec3 vec3) {
        for (; vec3.getY() < 128; vec3 = vec3.up()) {
            if (world.isAir(vec3)) {
                // attach to the first horizontal side that can hold it
                for (Direction direction : Plane.HORIZONTAL) {
                    if (Blocks.VINE.canConnectTo(world, vec3, direction)) {
                        world.setBlock(vec3, Blocks.VINE.getStateForPlacement(world, vec3, direction, 0.0F, 0.0F, 0.0F, 0, null), 2);
                        break;
                    }
                }
            } else {
                // A difference of two draws in 0..3 shifts x and z by -3..3; the loop's up() still
                // raises y afterwards.
                vec3 = vec3.add(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));
            }
        }
        // Reports success even when no vine was placed.
        return true;
    }
}
