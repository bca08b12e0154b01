/*
 * Grows a tree-like structure at a position: it picks a trunk height of 5 to 8, sinks the base
 * through blocks of TINTED material, then scans a column of widening radius for obstructions
 * before changing anything. Only when the space is clear and the ground below is grass or dirt
 * does it convert that ground, lay four leaf layers around the top, raise a LOG trunk and hang
 * VINE strands from exposed leaf faces. It returns false without placing any block if the base is
 * out of height range, the space is blocked or the ground is wrong, and true after building.
 */
package unnamed;

import java.util.Random;

public class ShapeGenerator extends AbstractPlantBlock {
    private static final String CLASS_ID = "CL_00000436";

    public ShapeGenerator() {
        super(false);
    }

    @Override
    public boolean generate(World2 world, Random random, Vec3 pos) {
        // nextInt(4) yields 0 to 3, so the height is 5 to 8.
        int height = random.nextInt(4) + 5;
        // Move the base down while the block below it is liquid
        for (; world.getBlockState(pos.down()).getBlock().getMaterial() == Material.TINTED; pos = pos.down()) {}
        boolean fits = true;
        // Rejects bases below y 1 or columns whose top clearance would pass 256; for example, base
        // 250 with height 6 gives 257 and fails.
        if (pos.getY() >= 1 && pos.getY() + height + 1 <= 256) {
            int y;
            int radius;
            // Scans from the base to one block above the top: radius 0 at the base, 1 along the
            // trunk, and 3 from y = base+height-1 upward. For base 64 and height 5 that is y 64 to
            // 70, with radius 3 from 68.
            for (y = pos.getY(); y <= pos.getY() + 1 + height; ++y) {
                int checkRadius = 1;

                if (y == pos.getY()) {
                    checkRadius = 0;
                }

                if (y >= pos.getY() + 1 + height - 2) {
                    checkRadius = 3;
                }

                int checkX;
                int checkZ;


                // Testing fits in both loop conditions ends a level's scan at the first failing
                // block; later levels then run no iterations.
                for (checkX = pos.getX() - checkRadius; checkX <= pos.getX() + checkRadius && fits; ++checkX) {
                    for (checkZ = pos.getZ() - checkRadius; checkZ <= pos.getZ() + checkRadius && fits; ++checkZ) {
                        // A y of 256, reached when the column ends exactly at 256, also fails
                        // here.
                        if (y >= 0 && y < 256) {
                            Box worldstate = world.getBlockState(new Vec3(checkX, y, checkZ)).getBlock();

                            if (worldstate.getMaterial() != Material.AIR && worldstate.getMaterial() != Material.LEAVES) {
                                // Liquid is only allowed at the base level
                                if (worldstate != Blocks.WATER && worldstate != Blocks.FLOWING_WATER) {
                                    fits = false;
                                }
                                else if (y > pos.getY()) {
                                    fits = false;
                                }
                            }
                        }
                        else {
                            fits = false;
                        }
                    }
                }
            }

            if (!fits) {
                return false;
            }
            else {

                Box worldstate1 = world.getBlockState(pos.down()).getBlock();

                // The ground must be grass or dirt, and setDirt runs before any leaves or logs are
                // placed.
                if ((worldstate1 == Blocks.GRASS || worldstate1 == Blocks.DIRT) && pos.getY() < 256 - height - 1) {
                    this.setDirt(world, pos.down());
                    for (y = pos.getY() - 3 + height; y <= pos.getY() + height; ++y) {
                        int layer = y - (pos.getY() + height);
                        // layer runs from -3 at the bottom to 0 at the top. Java division
                        // truncates toward zero, so -3/2 and -2/2 give -1 (radius 3), while -1/2
                        // and 0/2 give 0 (radius 2).
                        radius = 2 - layer / 2;
                        for (int l = pos.getX() - radius; l <= pos.getX() + radius; ++l) {
                            int x = l - pos.getX();

                            for (int k = pos.getZ() - radius; k <= pos.getZ() + radius; ++k) {
                                // x and z are offsets from the trunk, and a corner is where both
                                // equal the radius. By the test below, top-layer (layer 0) corners
                                // are always skipped, and lower-layer corners are kept when
                                // nextInt(2) is nonzero.
                                int z = k - pos.getZ();

                                // Corners are left out at random, except on the top layer
                                if (Math.abs(x) != radius || Math.abs(z) != radius || random.nextInt(2) != 0 && layer != 0) {
                                    Vec3 leafPos = new Vec3(l, y, k);

                                    // Existing full blocks are kept; only non-full ones are
                                    // replaced with leaves.
                                    if (!world.getBlockState(leafPos).getBlock().isFullBlock()) {
                                        this.place(world, leafPos, Blocks.LEAVES);
                                    }
                                }
                            }
                        }
                    }

                    // The trunk fills pos through pos.up(height-1) and replaces only air, leaves
                    // or water, so it ends one block below the top leaf layer at base+height.
                    for (y = 0; y < height; ++y) {
                        Box worldstate2 = world.getBlockState(pos.up(y)).getBlock();

                        if (worldstate2.getMaterial() == Material.AIR || worldstate2.getMaterial() == Material.LEAVES
                                || worldstate2 == Blocks.FLOWING_WATER || worldstate2 == Blocks.WATER) {
                            this.place(world, pos.up(y), Blocks.LOG);
                        }
                    }

                    // Hang blocks from the free sides of the leaves
                    for (y = pos.getY() - 3 + height; y <= pos.getY() + height; ++y) {
                        // Uses the same radius formula as the leaf pass, so this walks exactly the
                        // leaf area.
                        radius = 2 - (y - (pos.getY() + height)) / 2;
                        for (int l = pos.getX() - radius; l <= pos.getX() + radius; ++l) {
                            for (int k = pos.getZ() - radius; k <= pos.getZ() + radius; ++k) {
                                Vec3 leafPos = new Vec3(l, y, k);

                                // Only LEAVES-material blocks get strands. Each side is tried on
                                // its own with a 1 in 4 chance, and only when that neighbour is
                                // air.
                                if (world.getBlockState(leafPos).getBlock().getMaterial() == Material.LEAVES) {
                                    Vec3 westPos = leafPos.west();
                                    Vec3 eastPos = leafPos.east();
                                    Vec3 northPos = leafPos.north();
                                    Vec3 southPos = leafPos.south();

                                    if (random.nextInt(4) == 0 && world.isAir(westPos)) {
                                        this.setBlock(world, westPos, Blocks.LOG_WEST);
                                    }
                                    if (random.nextInt(4) == 0 && world.isAir(eastPos)) {
                                        this.setBlock(world, eastPos, Blocks.LOG_EAST);
                                    }
                                    if (random.nextInt(4) == 0 && world.isAir(northPos)) {
                                        this.setBlock(world, northPos, Blocks.LOG_NORTH);
                                    }
                                    if (random.nextInt(4) == 0 && world.isAir(southPos)) {
                                        this.setBlock(world, southPos, Blocks.LOG_SOUTH);
                                    }
                                }
                            }
                        }
                    }
                    return true;
                }
                else {
                    return false;
                }
            }
        }
        else {
            return false;
        }
    }

    /**
     * Places a VINE with the given value at pos, then extends it down through air for up to 4 more
     * blocks. A strand is therefore at most 5 long and stops at the first non-air block.
     */
    private void setBlock(World2 loc, Vec3 pos, int tex) {
        this.place(loc, pos, Blocks.VINE, tex);
        int i = 4;
        for (Vec3 below = pos.down(); loc.isAir(below) && i > 0; below = below.down(), --i) {
            this.place(loc, below, Blocks.VINE, tex);
        }
    }
}
