/*
 * Provides shared steps for building a leaf-topped structure on a 2x2 ground footprint. rollHeight
 * picks a size, canGenerate checks the column above a position and the ground under it, and it
 * turns that ground to dirt only once both checks pass. placeShell and placeDisk then fill one
 * horizontal layer each with leaves, writing only into air or existing leaves and passing the
 * height field to place.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractBlobFeature extends AbstractPlantBlock
{
    protected final int baseHeight;
    protected final int radius;
    protected final int height;
    protected int randomHeight;
    private static final String name = "CL_00000423";


    public AbstractBlobFeature(final boolean flag, final int baseHeight, final int randomHeight, final int radius, final int height)
    {
        super(flag);
        this.baseHeight = baseHeight;
        this.randomHeight = randomHeight;
        this.radius = radius;
        this.height = height;
    }

    protected int rollHeight(final Random random)
    {
        // The result is baseHeight plus 0..2, plus 0..randomHeight-1 when randomHeight exceeds 1.
        // For example, baseHeight 10 and randomHeight 4 give 10 to 15. The guard also keeps
        // nextInt from being called with 0.
        int result = random.nextInt(3) + this.baseHeight;
        if (this.randomHeight > 1)
        {
            result += random.nextInt(this.randomHeight);
        }
        return result;
    }

    // Checks that every block in the column above pos (within the build limit) can be replaced.
    private boolean isSpaceClear(final World2 world, final Vec3 pos, final int size)
    {
        boolean clear = true;
        // The whole column, from pos up to size+1 above it, must fit between y 1 and the 256 build
        // limit, or the check fails at once.
        if (pos.getY() >= 1 && pos.getY() + size + 1 <= 256)
        {
            for (int dy = 0; dy <= 1 + size; ++dy)
            {
                // Layer 0 scans a 3x3 square and every higher layer scans 5x5, since both later
                // branches give 2. For size 5 that is 7 layers.
                int r = 2;
                if (dy == 0)
                {
                    r = 1;
                }
                else if (dy >= 1 + size - 2)
                {
                    r = 2;
                }
                for (int dx = -r; dx <= r && clear; ++dx)
                {
                    for (int dz = -r; dz <= r && clear; ++dz)
                    {
                        if (pos.getY() + dy < 0 || pos.getY() + dy >= 256 || !this.isReplaceable(world.getBlockState(pos.offset(dx, dy, dz)).getBlock()))
                        {
                            clear = false;
                        }
                    }
                }
            }
            return clear;
        }
        return false;
    }

    // Requires a suitable ground block below pos, then prepares the 2x2 ground area.
    private boolean generateIfValid(final Vec3 pos, final World2 world)
    {
        final Vec3 below = pos.down();
        final Box block = world.getBlockState(below).getBlock();
        if (block != Blocks.GRASS && block != Blocks.DIRT)
        {
            return false;
        }
        // Both checks come before setDirt, so a rejected position leaves the ground untouched.
        if (pos.getY() < 2)
        {
            return false;
        }
        this.setDirt(world, below);
        this.setDirt(world, below.east());
        this.setDirt(world, below.south());
        this.setDirt(world, below.south().east());
        return true;
    }

    protected boolean canGenerate(final World2 world, final Random random, final Vec3 pos, final int i)
    {
        // Short-circuit order means the ground is only changed after the space check succeeds.
        return this.isSpaceClear(world, pos, i) && this.generateIfValid(pos, world);
    }

    // Fills a circle of radius i, widened by one block on the positive sides, where the material allows.
    protected void placeShell(final World2 world, final Vec3 pos, final int i)
    {
        final int r2 = i * i;
        for (int dx = -i; dx <= i + 1; ++dx)
        {
            for (int dz = -i; dz <= i + 1; ++dz)
            {
                final int a = dx - 1;
                final int b = dz - 1;
                // The four circles are centred on pos, pos+x, pos+z and pos+x+z, so the layer
                // wraps a 2x2 footprint. With i=0 it is exactly that 2x2 square. With i=1 the four
                // diagonal corners are left out.
                if ((dx * dx + dz * dz <= r2 || a * a + b * b <= r2 || dx * dx + b * b <= r2 || a * a + dz * dz <= r2))
                {
                    final Vec3 p = pos.offset(dx, 0, dz);
                    final Material m = world.getBlockState(p).getBlock().getMaterial();
                    if (m == Material.AIR || m == Material.LEAVES)
                    {
                        this.place(world, p, Blocks.LEAVES, this.height);
                    }
                }
            }
        }
    }

    // Fills a circle of radius i where the material allows.
    protected void placeDisk(final World2 world, final Vec3 pos, final int i)
    {
        // Unlike placeShell, this circle is centred on pos alone, so i=0 fills only pos.
        final int r2 = i * i;
        for (int dx = -i; dx <= i; ++dx)
        {
            for (int dz = -i; dz <= i; ++dz)
            {
                if (dx * dx + dz * dz <= r2)
                {
                    final Vec3 p = pos.offset(dx, 0, dz);
                    final Material m = world.getBlockState(p).getBlock().getMaterial();
                    if (m == Material.AIR || m == Material.LEAVES)
                    {
                        this.place(world, p, Blocks.LEAVES, this.height);
                    }
                }
            }
        }
    }
}
