/*
 * Descends from the start position until the block beneath is dirt, grass or stone, then fills up
 * to three overlapping near-spheres of the configured block around a centre that shifts after each
 * one, returning false when no such block is found above y 3.
 */
package unnamed;

import java.util.Random;

/**
 * Places a few overlapping rough spheres of a block, starting on dirt, grass or stone.
 */
public class BlobFeature2 extends AbstractGenerator2 {

    private final Box block;
    private final int radius;

    private static final String ID = "CL_00000402";

    public BlobFeature2(Box block, int radius) {
        super(false);
        this.block = block;
        this.radius = radius;
    }

    @Override
    public boolean generate(World2 world, Random random, Vec3 pos) {
        // The walk ends either just above a matching block or at y 3.
        for (; pos.getY() > 3; pos = pos.down()) {
            if (!world.isAir(pos.down())) {
                Box below = world.getBlockState(pos.down()).getBlock();

                if (below == Blocks.DIRT || below == Blocks.GRASS || below == Blocks.STONE) {
                    break;
                }
            }
        }

        if (pos.getY() <= 3) {
            return false;
        } else {
            int size = this.radius;
            int attempt;

            // size never changes, so this places three spheres, or none when radius is negative.
            for (attempt = 0; size >= 0 && attempt < 3; ++attempt) {
                int dx = size + random.nextInt(2);
                int dy = size + random.nextInt(2);
                int dz = size + random.nextInt(2);
                // reach is the mean half-extent plus 0.5; for example, dx=2, dy=3, dz=2 gives 7 *
                // 0.333 + 0.5, about 2.83.
                float reach = (float) (dx + dy + dz) * 0.333F + 0.5F;

                for (Vec3 target : Vec3.spanRange(pos.add(-dx, -dy, -dz), pos.add(dx, dy, dz))) {
                    // Squared distances are compared, so no square root is needed.
                    if (target.distanceSq(pos) <= (double) (reach * reach)) {
                        world.setBlockState(target, this.block.getDefaultState(), 4);
                    }
                }

                // shift the centre of the next sphere randomly around the current one
                pos = pos.add(-(size + 1) + random.nextInt(2 + size * 2), 0 - random.nextInt(2), -(size + 1) + random.nextInt(2 + size * 2));
            }

            // Also reached when a negative radius placed nothing.
            return true;
        }
    }
}
