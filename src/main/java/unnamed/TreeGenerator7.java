/*
 * Grows a small tree at a given position, first checking that the trunk column and crown space are
 * free and inside the height range, then requiring grass or dirt below. After the ground is
 * converted with setDirt, it lays four layers of leaves and then raises a log trunk through them.
 * When allowCanopy is set, it also adds vines on the trunk sides and hanging vines off the leaf
 * edges. All blocks go through the inherited place method, and random choices draw from the Random
 * passed to generate.
 */
package unnamed;

import java.util.Random;

public class TreeGenerator7 extends AbstractPlantBlock {
    /**
     * Minimum trunk height; generate adds 0 to 2, so the default of 4 gives trunks of 4 to 6 logs.
     */
    private final int baseHeight;
    /**
     * Gates all vine placement: the trunk-side vines and the hanging vines under the crown.
     */
    private final boolean allowCanopy;
    /**
     * Passed as the fourth argument to place for every trunk log; it does not change the trunk
     * length.
     */
    private final int extraHeight;
    /**
     * Passed as the fourth argument to place for every leaf block; the crown size is fixed by
     * generate and does not use it.
     */
    private final int leafRadius;
    private static final String classId = "CL_00000438";

    /**
     * Defaults to base height 4 with no extra values and no vines.
     */
    public TreeGenerator7(boolean doBlockNotify) {
        this(doBlockNotify, 4, 0, 0, false);
    }

    public TreeGenerator7(boolean doBlockNotify, int baseHeight, int extraHeight, int leafRadius, boolean allowCanopy) {
        super(doBlockNotify);
        this.baseHeight = baseHeight;
        this.extraHeight = extraHeight;
        this.leafRadius = leafRadius;
        this.allowCanopy = allowCanopy;
    }

    @Override
    public boolean generate(World2 world, Random rand, Vec3 position) {
        int height = rand.nextInt(3) + this.baseHeight;
        boolean valid = true;
        // The base must be at y 1 or above so there is a block below for the ground test, and the
        // top check row (base plus height plus one) must not exceed 256.
        if (position.getY() >= 1 && position.getY() + height + 1 <= 256) {
            // Scans from the base up to one block above the trunk to confirm every block in the
            // tree's volume is replaceable.
            for(int checkY = position.getY(); checkY <= position.getY() + 1 + height; ++checkY) {
                int radius = 1;
                if (checkY == position.getY()) {
                    radius = 0;
                }

                // The top three rows get radius 2 to cover the crown. For example, with height 5
                // at y 64 the scan runs 64 to 70: row 64 checks only the column, 65 to 67 check a
                // 3x3, and 68 to 70 check a 5x5.
                if (checkY >= position.getY() + 1 + height - 2) {
                    radius = 2;
                }

                // The valid test in the loop conditions stops the horizontal scan at the first
                // blocker. The outer row loop still runs to the end but checks nothing more.
                for(int checkX = position.getX() - radius; checkX <= position.getX() + radius && valid; ++checkX) {
                    for(int checkZ = position.getZ() - radius; checkZ <= position.getZ() + radius && valid; ++checkZ) {
                        // A top row at exactly 256 passes the first bounds check but lands here
                        // and fails the tree.
                        if (checkY >= 0 && checkY < 256) {
                            if (!(this.isReplaceable(world.getBlockState(new Vec3(checkX, checkY, checkZ)).getBlock()))) {
                                valid = false;
                            }
                        } else {
                            valid = false;
                        }
                    }
                }
            }

            if (!valid) {
                return false;
            } else {
                Box ground = world.getBlockState(position.down()).getBlock();
                if ((ground == Blocks.GRASS || ground == Blocks.DIRT)) {
                    // This rejects a base at exactly 255 minus height, one row lower than the
                    // first check allows.
                    if (position.getY() >= 256 - height - 1) {
                        return false;
                    }

                    // The ground below is converted before any leaves or logs are placed.
                    this.setDirt(world, position.down());
                    int leafLayers = 3;
                    int leafOffset = 0;

                    int y;
                    int layer;
                    int radius;
                    int x;
                    for(y = position.getY() - leafLayers + height; y <= position.getY() + height; ++y) {
                        layer = y - (position.getY() + height);
                        // Integer division truncates toward zero, so layers -3, -2, -1, 0 (from
                        // the bottom) give radii 2, 2, 1, 1.
                        radius = leafOffset + 1 - layer / 2;

                        for(x = position.getX() - radius; x <= position.getX() + radius; ++x) {
                            int offsetX = x - position.getX();

                            for(int z = position.getZ() - radius; z <= position.getZ() + radius; ++z) {
                                int offsetZ = z - position.getZ();
                                // Corner blocks of each layer are skipped on the top layer and
                                // kept with 50% chance on the lower layers. Random numbers are
                                // drawn only at corners, because of short-circuit evaluation.
                                if (Math.abs(offsetX) != radius || Math.abs(offsetZ) != radius || rand.nextInt(2) != 0 && layer != 0) {
                                    Vec3 leafPos = new Vec3(x, y, z);
                                    Box block = world.getBlockState(leafPos).getBlock();
                                    // Leaves replace only air, leaves or tinted material, so solid
                                    // blocks already inside the crown survive.
                                    if (block.getMaterial() == Material.AIR || block.getMaterial() == Material.LEAVES || block.getMaterial() == Material.TINTED) {
                                        this.place(world, leafPos, Blocks.LEAVES, this.leafRadius);
                                    }
                                }
                            }
                        }
                    }

                    // The trunk is placed after the leaves, and its top logs overwrite leaf blocks
                    // because leaves count as replaceable here.
                    for(y = 0; y < height; ++y) {
                        Box trunkBlock = world.getBlockState(position.up(y)).getBlock();
                        if (trunkBlock.getMaterial() == Material.AIR || trunkBlock.getMaterial() == Material.LEAVES || trunkBlock.getMaterial() == Material.TINTED) {
                            this.place(world, position.up(y), Blocks.LOG, this.extraHeight);
                            // The ground-level log (y 0) never gets vines.
                            if (allowCanopy && y > 0) {
                                // Each side gets a vine with 2/3 chance, but only if that space is
                                // air; the random number is drawn before the air test.
                                if (rand.nextInt(3) > 0 && world.isAir(position.add(-1, y, 0))) {
                                    this.place(world, position.add(-1, y, 0), Blocks.VINE, Blocks.LOG_WEST);
                                }

                                if (rand.nextInt(3) > 0 && world.isAir(position.add(1, y, 0))) {
                                    this.place(world, position.add(1, y, 0), Blocks.VINE, Blocks.LOG_EAST);
                                }

                                if (rand.nextInt(3) > 0 && world.isAir(position.add(0, y, -1))) {
                                    this.place(world, position.add(0, y, -1), Blocks.VINE, Blocks.LOG_NORTH);
                                }

                                if (rand.nextInt(3) > 0 && world.isAir(position.add(0, y, 1))) {
                                    this.place(world, position.add(0, y, 1), Blocks.VINE, Blocks.LOG_SOUTH);
                                }
                            }
                        }
                    }

                    if (this.allowCanopy) {
                        for(y = position.getY() - 3 + height; y <= position.getY() + height; ++y) {
                            // Radii here are 3, 3, 2, 2, one wider than the leaf layers, so the
                            // scan covers every leaf the crown could hold.
                            radius = 2 - (y - (position.getY() + height)) / 2;

                            for(x = position.getX() - radius; x <= position.getX() + radius; ++x) {
                                for(int z = position.getZ() - radius; z <= position.getZ() + radius; ++z) {
                                    Vec3 pos = new Vec3(x, y, z);
                                    if (world.getBlockState(pos).getBlock().getMaterial() == Material.LEAVES) {
                                        Vec3 westPos = pos.west();
                                        Vec3 eastPos = pos.east();
                                        Vec3 northPos = pos.north();
                                        Vec3 southPos = pos.south();
                                        // Each air neighbour of a leaf starts a hanging vine with
                                        // 1/4 chance. The LOG_ value passed matches the side of
                                        // the leaf on which the vine sits.
                                        if (rand.nextInt(4) == 0 && world.getBlockState(westPos).getBlock().getMaterial() == Material.AIR) {
                                            this.addHangingVine(world, westPos, Blocks.LOG_WEST);
                                        }

                                        if (rand.nextInt(4) == 0 && world.getBlockState(eastPos).getBlock().getMaterial() == Material.AIR) {
                                            this.addHangingVine(world, eastPos, Blocks.LOG_EAST);
                                        }

                                        if (rand.nextInt(4) == 0 && world.getBlockState(northPos).getBlock().getMaterial() == Material.AIR) {
                                            this.addHangingVine(world, northPos, Blocks.LOG_NORTH);
                                        }

                                        if (rand.nextInt(4) == 0 && world.getBlockState(southPos).getBlock().getMaterial() == Material.AIR) {
                                            this.addHangingVine(world, southPos, Blocks.LOG_SOUTH);
                                        }
                                    }
                                }
                            }
                        }

                        if (rand.nextInt(5) == 0 && height > 5) {
                            for (int row = 0; row < 2; ++row) {
                                for (int side = 0; side < 4; ++side) {
                                    if (rand.nextInt(4 - row) == 0) {
                                        int age = rand.nextInt(3);
                                        Direction facing = Direction.byHorizontalIndex(side).getOpposite();
                                        // metadata: age in the upper bits, horizontal index in the lower two
                                        // this.placeBlock(world,
                                        //         position.add(facing.getOffsetX(), height - 5 + row, facing.getOffsetZ()),
                                        //         Blocks.COCOA,
                                        //         age << 2 | Direction.byHorizontalIndex(side).getHorizontalIndex()); (excluded yet: no cocoa block)
                                    }
                                }
                            }
                        }
                    }

                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Places a vine column whose fourth place argument is side, so every block in the column
     * carries the same value. The column is at most five blocks: the first plus up to four more
     * below it.
     */
    private void addHangingVine(World2 world, Vec3 position, int side) {
        this.place(world, position, Blocks.VINE, side);

        // extends downward at most four more blocks while the space below is air
        for(int i = 4; world.getBlockState(position.down()).getBlock().getMaterial() == Material.AIR && i > 0; --i) {
            position = position.down();
            this.place(world, position, Blocks.VINE, side);
        }
    }
}
