/*
 * Produces two-dimensional simplex-style gradient noise from a per-instance permutation table that
 * the constructor shuffles with the supplied Random. noise() evaluates one point without the
 * stored offsets, while accumulate() samples a width-by-height grid, shifts it by the offsets and
 * adds each scaled result into a caller array. Both methods run the same steps: skew the point to
 * find its cell, pick the triangle, hash three corners to gradients, and sum their radial falloff
 * contributions.
 */
package unnamed;

import java.util.Random;

public class SimplexNoise
{
    /**
     * Twelve three-component gradients, of which dot() reads only the first two components.
     */
    private static int[][] GRADIENTS = new int[][] {{1, 1, 0}, {-1, 1, 0}, {1, -1, 0}, {-1, -1, 0}, {1, 0, 1}, {-1, 0, 1}, {1, 0, -1}, {-1, 0, -1}, {0, 1, 1}, {0, -1, 1}, {0, 1, -1}, {0, -1, -1}};
    public static final double F3 = Math.sqrt(3.0d);
    /**
     * Holds 512 entries so lookups up to 255 + 1 + 255 stay in bounds without wrapping. The upper
     * half copies the lower half.
     */
    private int[] perm = new int[512];
    /**
     * Set once in the constructor to a value in [0, 256). Only accumulate() adds these to its
     * sample coordinates.
     */
    public double offsetX;
    public double offsetY;
    public double offsetZ;

    /**
     * Same values that noise() computes locally, hoisted so accumulate() does not recompute them
     * per sample.
     */
    private static final double F3_SKEW_PLACEHOLDER = 0.5d * (F3 - 1.0d);
    private static final double UNSKEW_FACTOR = (3.0d - F3) / 6.0d;

    private static final String CLASS_ID = "CL_00000537";

    public SimplexNoise()
    {
        this(new Random());
    }

    /**
     * Offsets are drawn before the shuffle, so a seeded Random gives the same offsets and table on
     * every run.
     */
    public SimplexNoise(Random random)
    {
        this.offsetX = random.nextDouble() * 256.0D;
        this.offsetY = random.nextDouble() * 256.0D;
        this.offsetZ = random.nextDouble() * 256.0D;
        int index;

        // Fills the identity permutation 0..255 before shuffling.
        for (index = 0; index < 256; this.perm[index] = index++)
        {
            ;
        }

        // shuffle the permutation table and mirror it into the upper half
        for (index = 0; index < 256; ++index)
        {
            // Picks from the not-yet-fixed range [index, 255], so each slot is swapped at most
            // once as a forward pass.
            int swapIndex = random.nextInt(256 - index) + index;
            int swapped = this.perm[index];
            this.perm[index] = this.perm[swapIndex];
            this.perm[swapIndex] = swapped;
            // Copying right after the swap is consistent, because later iterations only write
            // positions above index.
            this.perm[index + 256] = this.perm[index];
        }
    }

    /**
     * Truncates positive input and subtracts one from the truncation otherwise.
     */
    private static int fastFloor(double value)
    {
        return value > 0.0D ? (int)value : (int)value - 1;
    }

    private static double dot(int[] gradient, double x, double y)
    {
        return (double)gradient[0] * x + (double)gradient[1] * y;
    }

    /**
     * Skewing with x = 1, y = 0.5 gives offset 1.5 × 0.366 ≈ 0.549 and cell (1, 1). Unskewing by 2
     * × 0.2113 puts the origin at (0.577, 0.577), so dx0 ≈ 0.423 and dy0 ≈ -0.077.
     */
    public double noise(double x, double y)
    {
        double skew = 0.5D * (F3 - 1.0D);
        double skewOffset = (x + y) * skew;
        int cellX = fastFloor(x + skewOffset);
        int cellY = fastFloor(y + skewOffset);
        double unskew = (3.0D - F3) / 6.0D;
        double unskewOffset = (double)(cellX + cellY) * unskew;
        double originX = (double)cellX - unskewOffset;
        double originY = (double)cellY - unskewOffset;
        double dx0 = x - originX;
        double dy0 = y - originY;
        int stepX;
        int stepY;

        // Chooses the middle corner of the triangle. In the example, dx0 > dy0 gives step (1, 0).
        if (dx0 > dy0)
        {
            stepX = 1;
            stepY = 0;
        }
        else
        {
            stepX = 0;
            stepY = 1;
        }

        // Each later corner lies one unskew step further from the origin. That is why dx2
        // subtracts 1 and adds twice the factor.
        double dx1 = dx0 - (double)stepX + unskew;
        double dy1 = dy0 - (double)stepY + unskew;
        double dx2 = dx0 - 1.0D + 2.0D * unskew;
        double dy2 = dy0 - 1.0D + 2.0D * unskew;
        // Masking keeps hash indices in 0..255, so a negative cell still maps into the table.
        int hashX = cellX & 255;
        int hashY = cellY & 255;
        // The nested lookup mixes both coordinates, and % 12 picks one of the twelve gradients.
        int gradient0 = this.perm[hashX + this.perm[hashY]] % 12;
        int gradient1 = this.perm[hashX + stepX + this.perm[hashY + stepY]] % 12;
        int gradient2 = this.perm[hashX + 1 + this.perm[hashY + 1]] % 12;
        // A corner adds nothing once its squared distance reaches 0.5. Otherwise its weight is the
        // falloff raised to the fourth power.
        double falloff0 = 0.5D - dx0 * dx0 - dy0 * dy0;
        double contribution0;

        if (falloff0 < 0.0D)
        {
            contribution0 = 0.0D;
        }
        else
        {
            falloff0 *= falloff0;
            contribution0 = falloff0 * falloff0 * dot(GRADIENTS[gradient0], dx0, dy0);
        }

        double falloff1 = 0.5D - dx1 * dx1 - dy1 * dy1;

        double contribution1;

        if (falloff1 < 0.0D)
        {
            contribution1 = 0.0D;
        }
        else
        {
            falloff1 *= falloff1;
            contribution1 = falloff1 * falloff1 * dot(GRADIENTS[gradient1], dx1, dy1);
        }

        double falloff2 = 0.5D - dx2 * dx2 - dy2 * dy2;

        double contribution2;

        if (falloff2 < 0.0D)
        {
            contribution2 = 0.0D;
        }
        else
        {
            falloff2 *= falloff2;
            contribution2 = falloff2 * falloff2 * dot(GRADIENTS[gradient2], dx2, dy2);
        }

        // Scales the sum of the three corner terms.
        return 70.0D * (contribution0 + contribution1 + contribution2);
    }

    /**
     * Adds, rather than assigns, into values in row-major order (y outer, x inner), so values must
     * hold at least width × height entries. Calling it repeatedly layers results.
     */
    public void accumulate(double[] values, double startX, double startY, int width, int height, double scaleX, double scaleY, double scaleW)
    {
        int index = 0;

        for (int yw = 0; yw < height; ++yw)
        {
            // sampleY depends only on the row, so it is computed once per row.
            double sampleY = (startY + (double) yw) * scaleY + this.offsetY;

            for (int xw = 0; xw < width; ++xw)
            {
                double sampleX = (startX + (double) xw) * scaleX + this.offsetX;
                double skewOffset = (sampleX + sampleY) * F3_SKEW_PLACEHOLDER;
                int cellX = fastFloor(sampleX + skewOffset);
                int cellY = fastFloor(sampleY + skewOffset);
                double unskewOffset = (cellX + cellY) * UNSKEW_FACTOR;
                double originX = (double) cellX - unskewOffset;
                double originY = (double) cellY - unskewOffset;
                double dx0 = sampleX - originX;
                double dy0 = sampleY - originY;
                int stepX;
                int stepY;

                if (dx0 > dy0)
                {
                    stepX = 1;
                    stepY = 0;
                } else
                {
                    stepX = 0;
                    stepY = 1;
                }

                double dx1 = dx0 - (double) stepX + UNSKEW_FACTOR;
                double dy1 = dy0 - (double) stepY + UNSKEW_FACTOR;
                double dx2 = dx0 - 1.0D + 2.0D * UNSKEW_FACTOR;
                double dy2 = dy0 - 1.0D + 2.0D * UNSKEW_FACTOR;
                int hashX = cellX & 255;
                int hashY = cellY & 255;
                int gradient0 = this.perm[hashX + this.perm[hashY]] % 12;
                int gradient1 = this.perm[hashX + stepX + this.perm[hashY + stepY]] % 12;
                int gradient2 = this.perm[hashX + 1 + this.perm[hashY + 1]] % 12;
                double falloff0 = 0.5D - dx0 * dx0 - dy0 * dy0;
                double contribution0;

                if (falloff0 < 0.0D)
                {
                    contribution0 = 0.0D;
                } else
                {
                    falloff0 *= falloff0;
                    contribution0 = falloff0 * falloff0 * dot(GRADIENTS[gradient0], dx0, dy0);
                }

                double falloff1 = 0.5D - dx1 * dx1 - dy1 * dy1;
                double contribution1;

                if (falloff1 < 0.0D)
                {
                    contribution1 = 0.0D;
                } else
                {
                    falloff1 *= falloff1;
                    contribution1 = falloff1 * falloff1 * dot(GRADIENTS[gradient1], dx1, dy1);
                }

                double falloff2 = 0.5D - dx2 * dx2 - dy2 * dy2;
                double contribution2;

                if (falloff2 < 0.0D)
                {
                    contribution2 = 0.0D;
                } else
                {
                    falloff2 *= falloff2;
                    contribution2 = falloff2 * falloff2 * dot(GRADIENTS[gradient2], dx2, dy2);
                }

                // scaleW multiplies the whole noise value before it is added.
                values[index++] += 70.0D * (contribution0 + contribution1 + contribution2) * scaleW;
            }
        }
    }
}
