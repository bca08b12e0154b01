/*
 * Grows a tree at a position by picking a random trunk height, checking that a column widening
 * toward the top is entirely replaceable, and then requiring a ground block beneath. If those
 * checks pass, it calls setDirt below the base, lays a four-layer leaf crown and finally raises
 * the trunk. It returns true only when the tree was placed.
 */
package unnamed;

import java.util.Random;

public class TreeGenerator4 extends AbstractPlantBlock
{
    /**
     * When true, the base height of 5 to 7 gains another 0 to 6, giving 5 to 13.
     */
    private boolean hasBonusHeight;
    private static final String ID = "CL_00000401";

    public TreeGenerator4(boolean notify, boolean hasBonusHeight )
    {
        super(notify);
        this.hasBonusHeight = hasBonusHeight;
    }

    @Override
    public boolean generate(World2 world, Random rand, Vec3 pos )
    {
        int k = rand.nextInt(3) + 5;

        if (this.hasBonusHeight)
        {
            k += rand.nextInt(7);
        }

        boolean ok = true;

        // The column must start at y 1 or above and its top layer, pos.y + k + 1, must not exceed
        // 256.
        if (pos.getY() >= 1 && pos.getY() + k + 1 <= 256)
        {
            // check that the space for trunk and crown is free
            for (int y = pos.getY(); y <= pos.getY() + 1 + k; ++y)
            {
                int j = 1;

                if (y == pos.getY())
                {
                    j = 0;
                }

                // The three layers from pos.y + k - 1 up are checked at radius 2, the base at
                // radius 0, and the rest at radius 1.
                if (y >= pos.getY() + 1 + k - 2)
                {
                    j = 2;
                }

                for (int x = pos.getX() - j; x <= pos.getX() + j && ok; ++x)
                {
                    for (int z = pos.getZ() - j; z <= pos.getZ() + j && ok; ++z)
                    {
                        if (y >= 0 && y < 256)
                        {
                            if (!this.isReplaceable(world.getBlockState(new Vec3(x, y, z)).getBlock()))
                            {
                                ok = false;
                            }
                        }
                        else
                        {
                            ok = false;
                        }
                    }
                }
            }

            if (!ok)
            {
                return false;
            }
            else
            {
                Box j1 = world.getBlockState(pos.down()).getBlock();

                // Even with a free column, placement fails unless the block below is grass, dirt
                // or air.
                if ((j1 == Blocks.GRASS || j1 == Blocks.DIRT || j1 == Blocks.AIR) && pos.getY() < 256 - k - 1)
                {
                    this.setDirt(world, pos.down());

                    for (int y = pos.getY() - 3 + k; y <= pos.getY() + k; ++y)
                    {
                        int k1 = y - (pos.getY() + k);
                        // Integer division truncates toward zero, so k1 values -3, -2, -1 and 0
                        // give radii 2, 2, 1 and 1.
                        int l1 = 1 - k1 / 2;

                        for (int i2 = pos.getX() - l1; i2 <= pos.getX() + l1; ++i2)
                        {
                            int j2 = i2 - pos.getX();

                            for (int k2 = pos.getZ() - l1; k2 <= pos.getZ() + l1; ++k2)
                            {
                                int l2 = k2 - pos.getZ();

                                // && binds tighter than ||, so a corner gets a leaf only on a coin
                                // flip outside the top layer; the coin is drawn only for corners.
                                if (Math.abs(j2) != l1 || Math.abs(l2) != l1 || rand.nextInt(2) != 0 && k1 != 0)
                                {
                                    Vec3 blockpos = new Vec3(i2, y, k2);
                                    Box block = world.getBlockState(blockpos).getBlock();

                                    if (block.getMaterial() == Material.AIR || block.getMaterial() == Material.LEAVES)
                                    {
                                        this.place(world, blockpos, Blocks.LEAVES);
                                    }
                                }
                            }
                        }
                    }

                    // The trunk goes in after the crown because logs may replace leaves, so the
                    // upper trunk overwrites the leaves laid in the trunk's top layers.
                    for (int y = 0; y < k; ++y)
                    {
                        Box block1 = world.getBlockState(pos.up(y)).getBlock();

                        if (block1.getMaterial() == Material.AIR || block1.getMaterial() == Material.LEAVES)
                        {
                            this.place(world, pos.up(y), Blocks.LOG.getStateFromMeta(4));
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

        return false;
    }
}
