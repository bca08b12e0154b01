/*
 * Grows a tall tree with a 2x2 trunk at the given position. generate rolls a height, runs the
 * inherited canGenerate check, then builds in a fixed order: a three-layer crown at the top, side
 * branches with leaf clusters on the upper half, and the trunk last, whose logs may overwrite air,
 * fluid or leaves. Vines are scattered by chance next to trunk logs.
 */
package unnamed;

import java.util.Random;

public class BigTreeGenerator extends AbstractBlobFeature {
    private static final String logger = "CL_00000420";

    public BigTreeGenerator(boolean notify, int minHeight, int maxHeight, int extraRandomHeight, int baseHeight) {
        super(notify, minHeight, maxHeight, extraRandomHeight, baseHeight);
    }

    @Override
    public boolean generate(World2 worldIn, Random rand, Vec3 position) {
        int i = rollHeight(rand);
        // Returns before this method places any block, so a false result means nothing was built
        // here.
        if (!canGenerate(worldIn, rand, position, i)) {
            return false;
        }
        placeBase(worldIn, position.up(i), 2);
        // side branches with small leaf clusters, going down from near the top
        for (int i1 = position.getY() + i - 2 - rand.nextInt(4); i1 > position.getY() + i / 2; i1 -= 2 + rand.nextInt(4)) {
            // Random direction in radians, from 0 up to a full turn.
            float f = rand.nextFloat() * 3.1415927f * 2.0f;
            int i2 = position.getX() + (int) (0.5f + MathUtil.sin(f) * 4.0f);
            int i3 = position.getZ() + (int) (0.5f + MathUtil.cos(f) * 4.0f);
            // Five logs step outward along the angle at offsets 0 to 4, rising from i1 - 3 to i1 -
            // 1 because i4 / 2 gives 0, 0, 1, 1, 2. After the loop i2 and i3 hold the offset-4
            // tip, where the leaves are centred.
            for (int i4 = 0; i4 < 5; ++i4) {
                i2 = position.getX() + (int) (1.5f + MathUtil.sin(f) * i4);
                i3 = position.getZ() + (int) (1.5f + MathUtil.cos(f) * i4);
                place(worldIn, new Vec3(i2, i1 - 3 + i4 / 2, i3), Blocks.LOG, radius);
            }
            int i4 = 1 + rand.nextInt(2);
            int i5 = i1;
            int j = i1 - i4;
            while (j <= i5) {
                // Size is 1 + (i1 - j), so with i4 = 2 the disks get sizes 3, 2, 1 from bottom to
                // top.
                placeDisk(worldIn, new Vec3(i2, j, i3), 1 - (j - i5));
                ++j;
            }
        }
        // 2x2 trunk, vines on the outer faces
        for (int i1 = 0; i1 < i; ++i1) {
            Vec3 trunkPos = position.up(i1);
            if (this.isReplaceable(worldIn.getBlockState(trunkPos).getBlock().getMaterial())) {
                place(worldIn, trunkPos, Blocks.LOG, radius);
                // The ground layer gets no vines.
                if (i1 > 0) {
                    placeLog(worldIn, rand, trunkPos.south(), Blocks.LOG_SOUTH);
                    placeLog(worldIn, rand, trunkPos.west(), Blocks.LOG_WEST);
                }
            }
            if (i1 < i - 1) {
                Vec3 sidePos = trunkPos.south();
                if (this.isReplaceable(worldIn.getBlockState(sidePos).getBlock().getMaterial())) {
                    place(worldIn, sidePos, Blocks.LOG, radius);
                    if (i1 > 0) {
                        placeLog(worldIn, rand, sidePos.north(), Blocks.LOG_NORTH);
                        placeLog(worldIn, rand, sidePos.west(), Blocks.LOG_WEST);
                    }
                }
                sidePos = trunkPos.east().south();
                if (this.isReplaceable(worldIn.getBlockState(sidePos).getBlock().getMaterial())) {
                    place(worldIn, sidePos, Blocks.LOG, radius);
                    if (i1 > 0) {
                        placeLog(worldIn, rand, sidePos.north(), Blocks.LOG_NORTH);
                        placeLog(worldIn, rand, sidePos.east(), Blocks.LOG_EAST);
                    }
                }
                sidePos = trunkPos.east();
                if (this.isReplaceable(worldIn.getBlockState(sidePos).getBlock().getMaterial())) {
                    place(worldIn, sidePos, Blocks.LOG, radius);
                    if (i1 > 0) {
                        placeLog(worldIn, rand, sidePos.south(), Blocks.LOG_SOUTH);
                        placeLog(worldIn, rand, sidePos.east(), Blocks.LOG_EAST);
                    }
                }
            }
        }
        return true;
    }

    private boolean isReplaceable(Material material) {
        // Logs overwrite only empty, fluid or leaf blocks (the crown and branch leaves are placed
        // first, over the trunk's top), never other solids.
        return material == Material.AIR || material == Material.FLUID || material == Material.LEAVES;
    }

    private void placeLog(World2 worldIn, Random rand, Vec3 pos, int vine) {
        // Two-in-three chance, since nextInt(3) > 0, and only into air; vine is passed to place
        // where other calls pass radius.
        if (rand.nextInt(3) > 0 && worldIn.isAir(pos)) {
            place(worldIn, pos, Blocks.VINE, vine);
        }
    }

    private void placeBase(World2 worldIn, Vec3 pos, int baseRadius) {
        // Three layers ending at pos that widen downward: with baseRadius 2, offsets -2, -1, 0 get
        // sizes 5, 4, 3.
        for (int i = -2; i <= 0; ++i) {
            placeShell(worldIn, pos.up(i), baseRadius + 1 - i);
        }
    }
}
