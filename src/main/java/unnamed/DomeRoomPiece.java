/*
 * Grows a log trunk topped by a stepped shell of layers, then turns grass and dirt patches around
 * its base into dirt of another meta. generate rolls a height and asks canGenerate before changing
 * anything. It builds the shell downward from the trunk top and then the trunk, writing logs only
 * into air or leaves. postGenerate later places ground patches at the trunk's four corners and at
 * up to five random cells on an 8x8 border.
 */
package unnamed;

import java.util.Random;

public class DomeRoomPiece extends AbstractBlobFeature
{
    /**
     * Read by buildDome to choose whether the inherited baseHeight or 3 sets the minimum number of
     * shell layers.
     */
    private boolean useCeiling;
    private static final String __OBFID = "CL_00000421";
    /** Log meta of the trunk (upright: axis bits 4; wood kind 1) and the dirt meta of the ground patches; chosen for this build. */
    private static final int PRIMARY = 5;
    private static final int PODZOL = 2;

    public DomeRoomPiece(boolean hasAir, boolean useCeiling)
    {
        super(hasAir, 13, 15, PRIMARY, 1);
        this.useCeiling = useCeiling;
    }

    @Override
    public boolean generate(World2 worldIn, Random rand, Vec3 position)
    {
        // On a false result from canGenerate the world is left untouched.
        int height = this.rollHeight(rand);

        if (!this.canGenerate(worldIn, rand, position, height))
        {
            return false;
        }
        else
        {
            this.buildDome(worldIn, position.getX(), position.getZ(), position.getY() + height, 0, rand);

            for (int i = 0; i < height; i++)
            {
                // The origin column gets logs at all height levels; the three neighbour columns at
                // +x, +x+z and +z stop one level short, forming a 2x2 trunk.
                Box state = worldIn.getBlockState(position.offset(i)).resolve();

                if (state.getMaterial() == Material.AIR || state.getMaterial() == Material.LEAVES)
                {
                    this.place(worldIn, position.offset(i), Blocks.LOG, PRIMARY);
                }

                if (i < height - 1)
                {
                    state = worldIn.getBlockState(position.offset(1, i, 0)).resolve();

                    if (state.getMaterial() == Material.AIR || state.getMaterial() == Material.LEAVES)
                    {
                        this.place(worldIn, position.offset(1, i, 0), Blocks.LOG, PRIMARY);
                    }

                    state = worldIn.getBlockState(position.offset(1, i, 1)).resolve();

                    if (state.getMaterial() == Material.AIR || state.getMaterial() == Material.LEAVES)
                    {
                        this.place(worldIn, position.offset(1, i, 1), Blocks.LOG, PRIMARY);
                    }

                    state = worldIn.getBlockState(position.offset(0, i, 1)).resolve();

                    if (state.getMaterial() == Material.AIR || state.getMaterial() == Material.LEAVES)
                    {
                        this.place(worldIn, position.offset(0, i, 1), Blocks.LOG, PRIMARY);
                    }
                }
            }

            return true;
        }
    }

    private void buildDome(World2 worldIn, int x, int z, int y, int meta, Random rand)
    {
        // Without the ceiling flag this gives 3 to 7 layers below the top level y.
        int layers = rand.nextInt(5) + (this.useCeiling ? this.baseHeight : 3);
        int lastRadius = 0;

        for (int layerY = y - layers; layerY <= y; layerY++)
        {
            int depth = y - layerY;
            // Radius grows from meta at the top to meta + 3 at the bottom; with 5 layers and meta
            // 0, depths 5,4,3,2,1,0 give radii 3,2,2,1,0,0.
            int radius = meta + MathUtil.floor(depth / (float) layers * 3.5F);
            // widen every other layer whose radius did not grow, so the outline steps outwards
            this.placeShell(worldIn, new Vec3(x, layerY, z), radius + (depth > 0 && radius == lastRadius && (layerY & 1) == 0 ? 1 : 0));
            // Stores the unwidened radius, so the equality test compares raw radii of adjacent
            // layers.
            lastRadius = radius;
        }
    }

    @Override
    public void postGenerate(World2 worldIn, Random rand, Vec3 position)
    {
        this.placeSlabs(worldIn, position.west().north());
        this.placeSlabs(worldIn, position.east(2).north());
        this.placeSlabs(worldIn, position.west().south(2));
        this.placeSlabs(worldIn, position.east(2).south(2));

        // Each of the five draws lands on the border in 28 of 64 cases, so 0 to 5 extra patches;
        // cell 58 gives cellX 2, cellZ 7 and offset (-1, 0, 4).
        for (int j = 0; j < 5; j++)
        {
            int cell = rand.nextInt(64);
            int cellX = cell % 8;
            int cellZ = cell / 8;

            // only cells on the border of the 8x8 grid
            if (cellX == 0 || cellX == 7 || cellZ == 0 || cellZ == 7)
            {
                this.placeSlabs(worldIn, position.offset(-3 + cellX, 0, -3 + cellZ));
            }
        }
    }

    private void placeSlabs(World2 worldIn, Vec3 position)
    {
        for (int i = -2; i <= 2; i++)
        {
            for (int j = -2; j <= 2; j++)
            {
                // 5x5 square without its corners
                if (Math.abs(i) != 2 || Math.abs(j) != 2)
                {
                    // Each patch visits 21 columns, the 25 of the square minus its 4 corners.
                    this.findGround(worldIn, position.offset(i, 0, j));
                }
            }
        }
    }

    private void findGround(World2 worldIn, Vec3 position)
    {
        // scan downwards and replace the first ground block found
        for (int i = 2; i >= -3; i--)
        {
            Vec3 pos = position.offset(i);
            Box block = worldIn.getBlockState(pos).resolve();

            if (block == Blocks.GRASS || block == Blocks.DIRT)
            {
                this.place(worldIn, pos, Blocks.DIRT, PODZOL);
                break;
            }

            // Non-air blocks at or above the start level do not stop the scan, but the first
            // non-air, non-ground block below it does.
            if (block.getMaterial() != Material.AIR && i < 0)
            {
                break;
            }
        }
    }
}
