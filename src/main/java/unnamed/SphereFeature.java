/*
 * Replaces dirt and grass with the default state of the given Box in a flat disc around a water
 * position, reaching two blocks above and below it. The disc radius is picked randomly on each
 * call.
 */
package unnamed;

import java.util.Random;

public class SphereFeature extends AbstractGenerator2 {

    private Box state;
    private int radius;
    private static final String SOURCE_KEY = "CL_00000431";

    public SphereFeature(Box state, int radius) {
        this.state = state;
        this.radius = radius;
    }

    @Override
    public boolean generate(World2 world, Random rand, Vec3 position) {
        // Nothing is placed unless the block at the position has the same material as water.
        if(world.getBlockState(position).getBlock().getMaterial() != Blocks.WATER.getMaterial())
            return false;
        // Draws from 2 up to this.radius - 1, e.g. radius 6 gives nextInt(4) + 2, so 2 to 5.
        // nextInt throws if this.radius is 2 or less.
        int radius = rand.nextInt(this.radius - 2) + 2;

        int height = 2;

        // replace matching blocks in a disc around the position, spanning height blocks above and below
        for (int x = position.getX() - radius; x <= position.getX() + radius; ++x) {
            for (int z = position.getZ() - radius; z <= position.getZ() + radius; ++z) {
                int distX = x - position.getX();
                int distZ = z - position.getZ();

                // Keeps columns inside the circle, e.g. with radius 3, an offset of (2, 2) gives 8
                // and is kept, while (3, 1) gives 10 and is skipped.
                if (distX * distX + distZ * distZ <= radius * radius) {
                    for (int y = position.getY() - height; y <= position.getY() + height; ++y) {
                        Vec3 bp = new Vec3(x, y, z);
                        Box block = world.getBlockState(bp).getBlock();

                        if (block == Blocks.DIRT || block == Blocks.GRASS) {
                            world.setBlockState(bp, state.getDefaultState(), 2);
                        }
                    }
                }
            }
        }
        // Returns true once the position passed the water check, even if no block was replaced.
        return true;
    }
}
