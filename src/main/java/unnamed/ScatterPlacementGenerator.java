/*
 * Grows a small bush: it descends from the given position to the first block that is neither air
 * nor leaves, and on dirt or grass places a log above it and a stepped mound of leaves.
 */
package unnamed;

import java.util.Random;

public class ScatterPlacementGenerator extends AbstractPlantBlock {
    private int radius;
    private int heightLimit;
    private static final String CLASS_ID = "CL_00000411";

    public ScatterPlacementGenerator(int heightLimit, int radius) {
        super(false);
        this.heightLimit = heightLimit;
        this.radius = radius;
    }

    @Override
    public boolean generate(World2 world, Random random, Vec3 pos) {
        // Move down through air and leaves until reaching the ground
        Box b;
        // The y > 0 check stops the descent at height 0 even if that block is still air.
        while (((b = world.getBlockState(pos).getBlock()).getMaterial() == Material.AIR || b.getMaterial() == Material.LEAVES)
                && pos.getY() > 0) {
            pos = pos.down();
        }

        Box ground = world.getBlockState(pos).getBlock();
        if (ground == Blocks.DIRT || ground == Blocks.GRASS) {
            final Vec3 top = pos.up();
            place(world, top, Blocks.LOG, heightLimit);

            for (int y = top.getY(); y <= top.getY() + 2; y++) {
                // Range shrinks by one per layer (2, 1, 0), giving 5x5, 3x3 and 1x1 squares.
                int range = 2 - (y - top.getY());
                for (int x = top.getX() - range; x <= top.getX() + range; x++) {
                    int dx = x - top.getX();
                    for (int z = top.getZ() - range; z <= top.getZ() + range; z++) {
                        int dz = z - top.getZ();
                        // Corner blocks are dropped with 50% chance; at range 0 the lone centre
                        // block counts as a corner.
                        if (Math.abs(dx) == range && Math.abs(dz) == range && random.nextInt(2) == 0) continue;
                        Vec3 target = new Vec3(x, y, z);
                        if (!world.getBlockState(target).getBlock().isSolid()) {
                            place(world, target, Blocks.LEAVES, radius);
                        }
                    }
                }
            }
        }
        // Reports success even when no dirt or grass was found.
        return true;
    }
}
