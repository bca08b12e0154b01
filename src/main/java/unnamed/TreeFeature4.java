/*
 * Grows a tree into a World2 at a base position. generate picks a random height, checks that the
 * trunk and crown space is replaceable and that the block below is grass or dirt, and only then
 * writes blocks. The trunk rises straight and then bends sideways near its top, where it gets a
 * leaf crown. It may also get a short diagonal branch with a smaller crown. Leaves go through
 * placeIfFree, so they only fill air or existing leaves.
 */
package unnamed;

import java.util.Random;

public class TreeFeature4 extends AbstractPlantBlock {
    private static final String classTag = "CL_00000432";

    public TreeFeature4(boolean notify) {
        super(notify);
    }

    @Override
    public boolean generate(World2 world, Random random, Vec3 origin) {
        // The sum of two nextInt(3) calls gives heights from 5 to 9, with 7 the most likely.
        int height = random.nextInt(3) + random.nextInt(3) + 5;
        boolean fits = true;
        if (origin.getY() < 1 || origin.getY() + height + 1 > 256) {
            return false;
        }
        // make sure the space for the trunk and crown is free
        for (int y = origin.getY(); y <= origin.getY() + 1 + height; ++y) {
            // The checked radius widens with height: for height 5 at y 64, only the base column is
            // tested at 64, a 3x3 from 65 to 67, and a 5x5 from 68 to 70.
            int r = 1;
            if (y == origin.getY()) {
                r = 0;
            }
            if (y >= origin.getY() + 1 + height - 2) {
                r = 2;
            }
            for (int x = origin.getX() - r; x <= origin.getX() + r && fits; ++x) {
                for (int z = origin.getZ() - r; z <= origin.getZ() + r && fits; ++z) {
                    if (y < 0 || y >= 256) {
                        fits = false;
                        continue;
                    }
                    if (isReplaceable(world.getBlockState(new Vec3(x, y, z)).getBlock())) continue;
                    fits = false;
                }
            }
        }
        if (!fits) {
            return false;
        }
        Box soil = world.getBlockState(origin.down()).getBlock();
        // Only grass or dirt below the base can carry the tree.
        if (soil != Blocks.GRASS && soil != Blocks.DIRT || origin.getY() >= 256 - height - 1) {
            return false;
        }
        setDirt(world, origin.down());
        Plane plane = Plane.HORIZONTAL;
        Direction primaryDirection = plane.random(random);
        // The bend starts 1 to 4 layers below the top and shifts the trunk by 1 to 3 blocks. For
        // example, with height 7, logsHeight 4 and logOffset 2, the logs at yOff 4 and 5 each move
        // one step and the log at yOff 6 stays above them.
        int logsHeight = height - random.nextInt(4) - 1;
        int logOffset = 3 - random.nextInt(3);
        int lx = origin.getX();
        int lz = origin.getZ();
        int lMaxHeight = 0;
        for (int yOff = 0; yOff < height; ++yOff) {
            int logY = origin.getY() + yOff;
            if (yOff >= logsHeight && logOffset > 0) {
                lx += primaryDirection.getOffsetX();
                lz += primaryDirection.getOffsetZ();
                --logOffset;
            }
            Vec3 pos = new Vec3(lx, logY, lz);
            Material mat = world.getBlockState(pos).getBlock().getMaterial();
            // Occupied non-leaf blocks are skipped rather than ending the tree, so the trunk can
            // have gaps. lMaxHeight keeps the y of the last log actually placed.
            if (mat != Material.AIR && mat != Material.LEAVES) continue;
            place(world, pos, Blocks.LOG, 4);
            lMaxHeight = logY;
        }
        Vec3 mainLogTop = new Vec3(lx, lMaxHeight, lz);
        // The crown layer at the log top is a 7x7 square minus its four corners, 45 positions.
        for (int ox = -3; ox <= 3; ++ox) {
            for (int oz = -3; oz <= 3; ++oz) {
                if (Math.abs(ox) == 3 && Math.abs(oz) == 3) continue;
                placeIfFree(world, mainLogTop.add(ox, 0, oz));
            }
        }
        Vec3 topLeaves = mainLogTop.up();
        for (int ox = -1; ox <= 1; ++ox) {
            for (int oz = -1; oz <= 1; ++oz) {
                placeIfFree(world, topLeaves.add(ox, 0, oz));
            }
        }
        // Four single leaves: three above the log top, one just below it, and one two blocks east
        // and one two blocks west at the level above the log top.
        placeIfFree(world, topLeaves.up(2));
        placeIfFree(world, topLeaves.down(2));
        placeIfFree(world, topLeaves.east(2));
        placeIfFree(world, topLeaves.west(2));
        int bx = origin.getX();
        int bz = origin.getZ();
        Direction secondaryDirection = plane.random(random);
        // grow a side branch only when it points another way than the trunk bend
        if (secondaryDirection != primaryDirection) {
            // The branch starts 1 or 2 layers below the trunk bend and is up to 1 to 3 logs long.
            // Each log sits one step further sideways and one layer higher than the last, starting
            // from the base column.
            int branchY = logsHeight - random.nextInt(2) - 1;
            int maxSide = 1 + random.nextInt(3);
            int branchMaxHeight = 0;
            // A layer skipped below yOff 1 still uses up one of maxSide, since continue runs the
            // update clause.
            for (int yOff = branchY; yOff < height && maxSide > 0; ++yOff, --maxSide) {
                if (yOff < 1) continue;
                int logY = origin.getY() + yOff;
                bx += secondaryDirection.getOffsetX();
                bz += secondaryDirection.getOffsetZ();
                Vec3 branchPos = new Vec3(bx, logY, bz);
                Material mat = world.getBlockState(branchPos).getBlock().getMaterial();
                if (mat != Material.AIR && mat != Material.LEAVES) continue;
                place(world, branchPos, Blocks.LOG, 4);
                branchMaxHeight = logY;
            }
            // Zero means no branch log was placed, so no branch crown is grown.
            if (branchMaxHeight > 0) {
                Vec3 branchTop = new Vec3(bx, branchMaxHeight, bz);
                // The branch crown is a 5x5 square minus its corners (21 positions), plus a 3x3
                // layer above it.
                for (int ox = -2; ox <= 2; ++ox) {
                    for (int oz = -2; oz <= 2; ++oz) {
                        if (Math.abs(ox) == 2 && Math.abs(oz) == 2) continue;
                        placeIfFree(world, branchTop.add(ox, 0, oz));
                    }
                }
                Vec3 branchTopLeaves = branchTop.up();
                for (int ox = -1; ox <= 1; ++ox) {
                    for (int oz = -1; oz <= 1; ++oz) {
                        placeIfFree(world, branchTopLeaves.add(ox, 0, oz));
                    }
                }
            }
        }
        return true;
    }

    /**
     * Leaves go only into air or existing leaves, so logs and other blocks stay intact.
     */
    private void placeIfFree(World2 world, Vec3 pos) {
        Material mat = world.getBlockState(pos).getBlock().getMaterial();
        if (mat == Material.AIR || mat == Material.LEAVES) {
            place(world, pos, Blocks.LEAVES, 0);
        }
    }
}
