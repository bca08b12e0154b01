/*
 * Samples layered noise over an xSize by ySize by zSize grid into one shared array. The array is
 * cleared first, then every octave writes into it in turn. A factor that halves after each octave
 * scales the octave's start coordinates and sampling scales. The 2D method is the 3D method with a
 * single y layer.
 */
package unnamed;

import java.util.Random;

public class OctaveNoise extends BaseDefaults {

    private ImprovedNoise[] octaves;
    private int octaveCount;
    private static final String ID = "CL_00000535";

    /**
     * The octaves are built in order from one shared Random; a count of zero means sampling
     * returns only the cleared array, and a negative count throws.
     */
    public OctaveNoise(Random random, int count) {
        octaveCount = count;
        octaves = new ImprovedNoise[count];

        for (int octave = 0; octave < count; ++octave) {
            octaves[octave] = new ImprovedNoise(random);
        }
    }

    public double[] sampleNoise3D(
            double[] noiseArray,
            int xOffset,
            int yOffset,
            int zOffset,
            int xSize,
            int ySize,
            int zSize,
            double xScale,
            double yScale,
            double zScale) {
        // A given array is reused and zeroed over its whole length, which may exceed the grid
        // size.
        if (noiseArray == null) {
            noiseArray = new double[xSize * ySize * zSize];
        } else {
            for (int octave = 0; octave < noiseArray.length; octave++) {
                noiseArray[octave] = 0.0D;
            }
        }

        // The factor runs 1, 0.5, 0.25 and so on; it also goes to each octave as its last
        // argument.
        double d6 = 1.0D;

        for (int octave = 0; octave < this.octaveCount; ++octave) {
            double i = xOffset * d6 * xScale;
            double j = yOffset * d6 * yScale;
            double k = zOffset * d6 * zScale;

            // Only x and z are split into integer and fractional parts; y is passed on unwrapped.
            // For example, i = -3.25 floors to -4, giving d3 = 0.75.
            long l = MathUtil.floorToLong(i);
            long j1 = MathUtil.floorToLong(k);
            double d3 = i - l;
            double d5 = k - j1;
            // Wrap the integer part to keep the coordinates within double precision
            l %= 16777216L;
            // Java's % keeps the sign, so -20000000 becomes -3222784.
            j1 %= 16777216L;
            d3 += l;
            d5 += j1;
            octaves[octave].populateNoiseArray(noiseArray, d3, j, d5,
                    xSize, ySize, zSize,
                    xScale * d6, yScale * d6, zScale * d6, d6);
            d6 /= 2.0D;
        }

        return noiseArray;
    }

    public double[] sampleNoise2D(
            double[] noiseArray,
            int xOffset,
            int zOffset,
            int xSize,
            int zSize,
            double xScale,
            double zScale) {
        // The single y layer sits at a fixed y offset of 10, with a y scale of 1.
        return this.sampleNoise3D(noiseArray, xOffset, 10, zOffset, xSize, 1, zSize, xScale, 1.0D, zScale);
    }

}
