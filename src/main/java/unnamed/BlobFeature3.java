/*
 * Places a flat disc of stone at a water block reached by descending through air. A random spread
 * picks a circle in the horizontal plane, and each air, water or lava block inside it, across
 * three layers, is replaced.
 */
package unnamed;

import java.util.Random;

public class BlobFeature3 extends AbstractGenerator2 {
    private Box state = Blocks.STONE;
    private int radius;
    private static final java.lang.String SOURCE = "CL_00000416";

    public BlobFeature3(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean generate(World2 world, Random random, Vec3 position) {
        // Move down through air until a non-air block or the bottom limit is reached
        while (world.isAir(position) && position.getY() > 2) {
            position = position.down();
        }

        // Only water at the resting position allows placement; any other block ends generation
        // with nothing changed.
        if (world.getBlockState(position).getBlock() != Blocks.WATER) {
            return false;
        } else {
            // Spread falls in [2, radius-1], so radius must exceed 2 or nextInt throws; radius 4
            // gives 2 or 3.
            int spread = random.nextInt(this.radius - 2) + 2;
            int halfHeight = 1;

            for (int x = position.getX() - spread; x <= position.getX() + spread; ++x) {
                for (int z = position.getZ() - spread; z <= position.getZ() + spread; ++z) {
                    int difX = x - position.getX();
                    int difZ = z - position.getZ();

                    // With spread 2, offset (1,1) gives 2 ≤ 4 and is kept, while (2,1) gives 5 and
                    // is skipped.
                    if (difX * difX + difZ * difZ <= spread * spread) {
                        for (int y = position.getY() - halfHeight; y <= position.getY() + halfHeight; ++y) {
                            Vec3 pos = new Vec3(x, y, z);
                            Box block = world.getBlockState(pos).getBlock();

                            // Other blocks are left as they are, so the disc only fills gaps and
                            // fluids.
                            if (block == Blocks.AIR || block == Blocks.WATER || block == Blocks.LAVA) {
                                world.setBlockState(pos, this.state.getDefaultState(), 2);
                            }
                        }
                    }
                }
            }

            // True is returned even when no block was replaced.
            return true;
        }
    }
}
