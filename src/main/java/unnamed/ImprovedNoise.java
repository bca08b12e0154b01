/*
 * Builds a 512-entry permutation table and three random offsets once in the constructor; noise
 * then shifts the sample point by those offsets, finds its unit lattice cube, hashes the cube's
 * eight corners through the table, and blends their gradient values with a smoothed weight.
 * populateNoiseArray samples noise over a regular three-dimensional grid and adds each sample,
 * divided by the amplitude, into the caller's array. The table is only read after construction.
 */
package unnamed;

import java.util.Random;

/**
 * One octave of gradient (Perlin) noise with a shuffled permutation table and a random offset,
 * both drawn from the given Random.
 */
public class ImprovedNoise {

    /**
     * The upper half mirrors the lower half. Lookups such as perm[AB + 1] reach at most 511 (255 +
     * 255 + 1), so no index ever needs wrapping.
     */
    private int[] perm = new int[512];
    public double xCoord;
    public double yCoord;
    public double zCoord;

    public ImprovedNoise(Random random) {
        // Each offset lies in [0, 256), so instances built from different seeds sample different
        // parts of the lattice.
        xCoord = random.nextDouble() * 256.0D;
        yCoord = random.nextDouble() * 256.0D;
        zCoord = random.nextDouble() * 256.0D;

        for (int i = 0; i < 256; ++i) {
            perm[i] = i;
        }

        // Fisher-Yates shuffle: j is drawn from [i, 255]. Later steps only swap slots above i, so
        // perm[i] is final when it is mirrored into perm[i + 256].
        for (int i = 0; i < 256; ++i) {
            int j = random.nextInt(256 - i) + i;
            int k = perm[i];
            perm[i] = perm[j];
            perm[j] = k;
            perm[i + 256] = perm[i];
        }
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    private static double fade(double t) {
        // This is 6t^5 - 15t^4 + 10t^3. It gives 0 at t = 0 and 1 at t = 1, with flat slope and
        // curvature at both ends, and fade(0.5) = 0.5.
        return t * t * t * (t * (t * 6.0D - 15.0D) + 10.0D);
    }

    private static double grad(int hash, double x, double y, double z) {
        // The low four bits choose a gradient and its signs. For example, h = 5 gives u = x, v = z
        // and the result -x + z.
        int h = hash & 15;
        double u = h < 8 ? x : y;
        double v = h < 4 ? y : (h == 12 || h == 14 ? x : z);
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }

    public double noise(double x, double y, double z) {
        x += xCoord;
        y += yCoord;
        z += zCoord;
        // The value is floored rather than truncated, so -0.3 lands in cell -1, which masks to 255
        // with a fraction of 0.7.
        int fx = MathUtil.floor(x);
        int fy = MathUtil.floor(y);
        int fz = MathUtil.floor(z);
        int X = fx & 255;
        int Y = fy & 255;
        int Z = fz & 255;
        x -= fx;
        y -= fy;
        z -= fz;
        double u = fade(x);
        double v = fade(y);
        double w = fade(z);
        int A = perm[X] + Y;
        int AA = perm[A] + Z;
        int AB = perm[A + 1] + Z;
        int B = perm[X + 1] + Y;
        int BA = perm[B] + Z;
        int BB = perm[B + 1] + Z;
        // Trilinear interpolation: along x by u, then along y by v, then along z by w.
        return lerp(w,
                lerp(v, lerp(u, grad(perm[AA], x, y, z), grad(perm[BA], x - 1, y, z)),
                        lerp(u, grad(perm[AB], x, y - 1, z), grad(perm[BB], x - 1, y - 1, z))),
                lerp(v, lerp(u, grad(perm[AA + 1], x, y, z - 1), grad(perm[BA + 1], x - 1, y, z - 1)),
                        lerp(u, grad(perm[AB + 1], x, y - 1, z - 1), grad(perm[BB + 1], x - 1, y - 1, z - 1))));
    }

    /**
     * Adds this octave, divided by amplitude, to the array laid out as ((x * zSize) + z) * ySize + y.
     */
    public void populateNoiseArray(double[] noiseArray, double xOffset, double yOffset, double zOffset,
            int xSize, int ySize, int zSize, double xScale, double yScale, double zScale, double amplitude) {
        // The index advances y fastest, then z, then x, so the array needs at least xSize * ySize
        // * zSize entries. Samples are added to what is already there.
        int index = 0;
        double inverse = 1.0D / amplitude;

        for (int x = 0; x < xSize; ++x) {
            double nx = xOffset + x * xScale;

            for (int z = 0; z < zSize; ++z) {
                double nz = zOffset + z * zScale;

                for (int y = 0; y < ySize; ++y) {
                    noiseArray[index++] += noise(nx, yOffset + y * yScale, nz) * inverse;
                }
            }
        }
    }
}
