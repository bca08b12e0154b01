/*
 * Grows a tall tree with a two-by-two log trunk into a World2, as an AbstractPlantBlock subclass
 * driven through generate. generate picks a random height and returns false if the tree would not
 * fit between heights 1 and 256, if any scanned cell above the base is not replaceable, or if the
 * ground under the base is not grass or dirt. Otherwise it turns the ground to dirt and builds a
 * trunk that may lean up to two blocks in one random horizontal direction. It then layers leaves
 * around the top and adds random hanging branches with their own leaf clusters. All leaves go
 * through setBlock, which fills only air, so logs placed earlier stay in place.
 */
package unnamed;

import java.util.Random;

public class BigTreeGenerator2 extends AbstractPlantBlock
{
    private static final String __OBFID = "CL_00000430";

    public BigTreeGenerator2(boolean par1)
    {
        super(par1);
    }

    @Override
	public boolean generate(World2 world, Random par2Random, Vec3 pos)
    {
        // Height is 6 to 9: nextInt(3) gives 0 to 2 and nextInt(2) gives 0 to 1, added to 6.
        int var3 = par2Random.nextInt(3) + par2Random.nextInt(2) + 6;
        // Stays true only while every scanned cell is replaceable; once it is false, both inner
        // loops stop early.
        boolean var7 = true;

        if (pos.getY() >= 1 && pos.getY() + var3 + 1 <= 256)
        {
            int var8;
            int var9;
            int var10;
            int var11;

            for (var8 = pos.getY(); var8 <= pos.getY() + 1 + var3; ++var8)
            {
                // Scan radius is 0 at the base level, 1 along the trunk, and 2 for the three
                // highest levels (base+height-1 through base+height+1). For example, height 7 at y
                // 64 widens at y 70, 71 and 72.
                byte var12 = 1;

                if (var8 == pos.getY())
                {
                    var12 = 0;
                }

                if (var8 >= pos.getY() + 1 + var3 - 2)
                {
                    var12 = 2;
                }

                for (var9 = pos.getX() - var12; var9 <= pos.getX() + var12 && var7; ++var9)
                {
                    for (var10 = pos.getZ() - var12; var10 <= pos.getZ() + var12 && var7; ++var10)
                    {
                        if (var8 >= 0 && var8 < 256)
                        {
                            Vec3 pos1 = new Vec3(var9, var8, var10);

                            if (!isReplaceable(world.getBlockState(pos1).getBlock()))
                            {
                                var7 = false;
                            }
                        }
                        else
                        {
                            // A level outside 0 to 255 counts as blocked.
                            var7 = false;
                        }
                    }
                }
            }

            if (!var7)
            {
                return false;
            }
            else
            {
		Vec3 down = pos.down();
                Box var18 = world.getBlockState(down).getBlock();

                if ((var18 == Blocks.GRASS || var18 == Blocks.DIRT) && pos.getY() < 256 - var3 - 1)
                {
                    // Turns the four ground cells under the 2x2 trunk (x..x+1, z..z+1) into dirt.
                    setDirt(world, down);
                    setDirt(world, pos.add(1, -1, 0));
                    setDirt(world, pos.add(1, -1, 1));
                    setDirt(world, pos.add(0, -1, 1));
                    Direction var19 = Plane.HORIZONTAL.random(par2Random);
                    // The lean starts at a level from height-3 to height and lasts 0 to 2 steps.
                    // For example, height 8, start 6 and 2 steps shifts the trunk at levels 6 and
                    // 7. A start equal to height never triggers, because the loop stops at
                    // height-1.
                    var9 = var3 - par2Random.nextInt(4);
                    var10 = 2 - par2Random.nextInt(3);
                    var11 = pos.getX();
                    int var20 = pos.getZ();
                    int var14 = 0;
                    int var15;
                    int var16;

                    // Each level places the 2x2 logs at the current, possibly shifted, column only
                    // over air or leaves. var14 keeps the y of the last level placed, which
                    // becomes the crown height, and var11 and var20 end as the shifted column's x
                    // and z.
                    for (var15 = 0; var15 < var3; ++var15)
                    {
                        var16 = pos.getY() + var15;

                        if (var15 >= var9 && var10 > 0)
                        {
                            var11 += var19.getOffsetX();
                            var20 += var19.getOffsetZ();
                            --var10;
                        }

			Vec3 pos2 = new Vec3(var11, var16, var20);
                        Material var13 = world.getBlockState(pos2).getBlock().getMaterial();

                        if (var13 == Material.AIR || var13 == Material.LEAVES)
                        {
                            place(world, pos2, Blocks.LOG, 4);
                            place(world, pos2.east(), Blocks.LOG, 4);
                            place(world, pos2.south(), Blocks.LOG, 4);
                            place(world, pos2.east().south(), Blocks.LOG, 4);
                            var14 = var16;
                        }
                    }

                    // Each (var15, var16) pair in -2..0 is mirrored across the two-wide trunk.
                    // var15 -2 gives x-2 and x+3, and 0 gives x and x+1, so the layer below the
                    // top covers a 6x6 square from x-2..x+3 and z-2..z+3.
                    for (var15 = -2; var15 <= 0; ++var15)
                    {
                        for (var16 = -2; var16 <= 0; ++var16)
                        {
                            byte var21 = -1;
                            setBlock(world, var11 + var15   , var14 + var21, var20 + var16);
                            setBlock(world, 1 + var11 - var15, var14 + var21, var20 + var16);
                            setBlock(world, var11 + var15   , var14 + var21, 1 + var20 - var16);
                            setBlock(world, 1 + var11 - var15, var14 + var21, 1 + var20 - var16);

                            // On the layer above the top, the pairs with var15 -2 and var16 -2 or
                            // -1, plus (-1,-2), are skipped. This cuts notches at each mirrored
                            // corner, so that layer is narrower.
                            if ((var15 > -2 || var16 > -1) && (var15 != -1 || var16 != -2))
                            {
                                byte var17 = 1;
                                setBlock(world, var11 + var15   , var14 + var17, var20 + var16);
                                setBlock(world, 1 + var11 - var15, var14 + var17, var20 + var16);
                                setBlock(world, var11 + var15, var14 + var17, 1 + var20 - var16);
                                setBlock(world, 1 + var11 - var15, var14 + var17, 1 + var20 - var16);
                            }
                        }
                    }

                    // Half the time, a 2x2 cap of leaves goes two levels above the top, directly
                    // over the trunk.
                    if (par2Random.nextBoolean())
                    {
                        setBlock(world, var11, var14 + 2, var20);
                        setBlock(world, var11 + 1, var14 + 2, var20);
                        setBlock(world, var11 + 1, var14 + 2, var20 + 1);
                        setBlock(world, var11, var14 + 2, var20 + 1);
                    }

                    // Crown layer at the top: an 8x8 square of offsets -3..4 around the column,
                    // minus every cell where both offsets have magnitude 3 or more. For example,
                    // (2,-3) is kept but (3,-3) and (4,4) are dropped.
                    for (var15 = -3; var15 <= 4; ++var15)
                    {
                        for (var16 = -3; var16 <= 4; ++var16)
                        {
                            if ((var15 != -3 || var16 != -3) &&
                                (var15 != -3 || var16 != 4) &&
                                (var15 != 4 || var16 != -3) &&
                                (var15 != 4 || var16 != 4) &&
                                (Math.abs(var15) < 3 || Math.abs(var16) < 3))
                            {
                                setBlock(world, var11 + var15, var14, var20 + var16);
                            }
                        }
                    }

                    for (var15 = -1; var15 <= 2; ++var15)
                    {
                        for (var16 = -1; var16 <= 2; ++var16)
                        {
                            // Covers the 12 cells of the -1..2 square around the 2x2 core.
                            // nextInt(3)<=0 passes only on 0, so each cell gets a branch with
                            // chance one in three.
                            if ((var15 < 0 || var15 > 1 || var16 < 0 || var16 > 1) && par2Random.nextInt(3) <= 0)
                            {
                                // Branch length is 2 to 4 logs, hanging down from one level below
                                // the top. Their x and z are offset from the base pos, not from
                                // the leaned column.
                                int var22 = par2Random.nextInt(3) + 2;

                                for (int var17 = 0; var17 < var22; ++var17)
                                {
                                    place(world, new Vec3(pos.getX() + var15, var14 - var17 - 1, pos.getZ() + var16), Blocks.LOG, 4);
                                }

                                // The branch's leaf clusters center on the leaned column plus the
                                // same offset: a 3x3 at the top level and a 5x5 without its
                                // corners one level below.
                                for (int var17 = -1; var17 <= 1; ++var17)
                                {
                                    for (int var23 = -1; var23 <= 1; ++var23)
                                    {
                                        setBlock(world, var11 + var15 + var17, var14 - 0, var20 + var16 + var23);
                                    }
                                }

                                for (int var17 = -2; var17 <= 2; ++var17)
                                {
                                    for (int var23 = -2; var23 <= 2; ++var23)
                                    {
                                        if (Math.abs(var17) != 2 || Math.abs(var23) != 2)
                                        {
                                            setBlock(world, var11 + var15 + var17, var14 - 1, var20 + var16 + var23);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
        else
        {
            return false;
        }
    }

    // Places a leaf block only where the space is still empty
    private void setBlock(World2 world, int i, int j, int k)
    {
	Vec3 pos = new Vec3(i, j, k);
        // Because only air is filled, overlapping leaf layers and repeated coordinates add nothing
        // extra, and logs already placed stay intact.
        if (world.getBlockState(pos).getBlock().getMaterial() == Material.AIR)
        {
            place(world, pos, Blocks.LEAVES, 1);
        }
    }
}
