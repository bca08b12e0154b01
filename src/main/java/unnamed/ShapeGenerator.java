package unnamed;

import java.util.Random;

public class ShapeGenerator extends AbstractPlantBlock {
    private static final String CLASS_ID = "CL_00000436";

    public ShapeGenerator() {
        super(false);
    }

    @Override
    public boolean generate(World2 world, Random random, Vec3 pos) {
        // The trunk height is 5 to 8.
        int height = random.nextInt(4) + 5;
        // Move the base down while the block below it is liquid
        for (; world.getChunk(pos.below()).getState().getBlock() == Material.LIQUID; pos = pos.below()) {}
        boolean fits = true;
        if (pos.getY() >= 1 && pos.getY() + height + 1 <= 256) {
            int y;
            int radius;
            for (y = pos.getY(); y <= pos.getY() + 1 + height; ++y) {
                int checkRadius = 1;

                if (y == pos.getY()) {
                    checkRadius = 0;
                }

                // The top three levels, from base + height - 1 up to base + height + 1, are
                // checked at radius 3 to clear room for the canopy. The base level is checked only
                // at its own cell.
                if (y >= pos.getY() + 1 + height - 2) {
                    checkRadius = 3;
                }

                int checkX;
                int checkZ;


                // Both loops stop as soon as fits is false, so one blocked cell ends the scan of
                // this level.
                for (checkX = pos.getX() - checkRadius; checkX <= pos.getX() + checkRadius && fits; ++checkX) {
                    for (checkZ = pos.getZ() - checkRadius; checkZ <= pos.getZ() + checkRadius && fits; ++checkZ) {
                        if (y >= 0 && y < 256) {
                            Box worldstate = world.getChunk(new Vec3(checkX, y, checkZ)).getState();

                            if (worldstate.getBlock() != Material.AIR && worldstate.getBlock() != Material.LEAVES) {
                                // Liquid is only allowed at the base level
                                if (worldstate != BlockStates.LIQUID_STATE && worldstate != BlockStates.FLOWING_LIQUID_STATE) {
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

                Box worldstate1 = world.getChunk(pos.below()).getState();

                // Needs dirt or ground directly under the base, which may have been lowered past
                // liquid.
                if ((worldstate1 == BlockStates.DIRT_STATE || worldstate1 == BlockStates.GROUND_STATE) && pos.getY() < 256 - height - 1) {
                    this.placeSoil(world, pos.below());
                    for (y = pos.getY() - 3 + height; y <= pos.getY() + height; ++y) {
                        int layer = y - (pos.getY() + height);
                        // Java division truncates toward zero, so layers -3, -2, -1 and 0 give
                        // radii 3, 3, 2 and 2, widest at the bottom of the canopy.
                        radius = 2 - layer / 2;
                        for (int l = pos.getX() - radius; l <= pos.getX() + radius; ++l) {
                            int x = l - pos.getX();

                            for (int k = pos.getZ() - radius; k <= pos.getZ() + radius; ++k) {
                                // On the top layer a corner is never placed; on the lower layers
                                // each corner is kept with probability one half.
                                int z = k - pos.getZ();

                                // Corners are left out at random, except on the top layer
                                if (Math.abs(x) != radius || Math.abs(z) != radius || random.nextInt(2) != 0 && layer != 0) {
                                    Vec3 leafPos = new Vec3(l, y, k);

                                    if (!world.getChunk(leafPos).getState().isEmpty2()) {
                                        this.placeBlock(world, leafPos, BlockStates.LEAVES_STATE);
                                    }
                                }
                            }
                        }
                    }

                    // This runs after the canopy, so the logs replace the leaves placed on the
                    // centre column. The trunk top at base + height - 1 leaves the top canopy
                    // layer capped with leaves.
                    for (y = 0; y < height; ++y) {
                        Box worldstate2 = world.getChunk(pos.above(y)).getState();

                        if (worldstate2.getBlock() == Material.AIR || worldstate2.getBlock() == Material.LEAVES
                                || worldstate2 == BlockStates.FLOWING_LIQUID_STATE || worldstate2 == BlockStates.LIQUID_STATE) {
                            this.placeBlock(world, pos.above(y), BlockStates.LOG_STATE);
                        }
                    }

                    // Hang blocks from the free sides of the leaves
                    for (y = pos.getY() - 3 + height; y <= pos.getY() + height; ++y) {
                        // This is the same radius rule as the canopy, so exactly the canopy cells
                        // are revisited.
                        radius = 2 - (y - (pos.getY() + height)) / 2;
                        for (int l = pos.getX() - radius; l <= pos.getX() + radius; ++l) {
                            for (int k = pos.getZ() - radius; k <= pos.getZ() + radius; ++k) {
                                Vec3 leafPos = new Vec3(l, y, k);

                                if (world.getChunk(leafPos).getState().getBlock() == Material.LEAVES) {
                                    Vec3 westPos = leafPos.west();
                                    Vec3 eastPos = leafPos.east();
                                    Vec3 northPos = leafPos.north();
                                    Vec3 southPos = leafPos.south();

                                    // Each free side gets a hanging chain with chance 1/4. The
                                    // side passed is the opposite one, facing back toward the
                                    // leaf.
                                    if (random.nextInt(4) == 0 && world.getChunk(westPos).getState().getBlock() == Material.AIR) {
                                        this.setBlock(world, westPos, Side.EAST);
                                    }
                                    if (random.nextInt(4) == 0 && world.getChunk(eastPos).getState().getBlock() == Material.AIR) {
                                        this.setBlock(world, eastPos, Side.WEST);
                                    }
                                    if (random.nextInt(4) == 0 && world.getChunk(northPos).getState().getBlock() == Material.AIR) {
                                        this.setBlock(world, northPos, Side.SOUTH);
                                    }
                                    if (random.nextInt(4) == 0 && world.getChunk(southPos).getState().getBlock() == Material.AIR) {
                                        this.setBlock(world, southPos, Side.NORTH);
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
     * Places one block, then extends downward while there is air, for at most 5 blocks in total.
     */
    private void setBlock(World2 loc, Vec3 pos, int tex) {
        this.placeBlockWithMeta(loc, pos, BlockStates.LEAVES_FILL, tex);
        int i = 4;
        for (Vec3 below = pos.below(); loc.getChunk(below).getState().getBlock() == Material.AIR && i > 0; below = below.below(), --i) {
            this.placeBlockWithMeta(loc, below, BlockStates.LEAVES_FILL, tex);
        }
    }
}
