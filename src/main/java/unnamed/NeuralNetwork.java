/*
 * Layers simplex noise generators, one per octave. evaluate sums each layer's 2D noise at a
 * shrinking coordinate scale. computeInto clears a buffer and has each layer accumulate into it
 * with per-octave scale factors. compute is computeInto with amplitude 0.5.
 */
package unnamed;

import java.util.Random;

public class NeuralNetwork extends BaseDefaults {
    private SimplexNoise[] neurons;
    private int octaves;
    private static final String CLASS_ID = "CL_00000536";

    public NeuralNetwork(final Random rand, final int octaves) {
        this.octaves = octaves;
        this.neurons = new SimplexNoise[octaves];

        for (int i = 0; i < octaves; ++i) {
            this.neurons[i] = new SimplexNoise(rand);
        }

    }

    /** The noise at x, z (as evaluate). */
    public double sample(final double x, final double z) {
        return this.evaluate(x, z);
    }

    // Sums all octaves, halving the frequency scale for each further octave.
    public double evaluate(final double x, final double z) {
        double d0 = 0.0D;
        double d1 = 1.0D;

        for (int i = 0; i < this.octaves; ++i) {
            // Dividing by the scale raises a layer's weight as its scale drops: with 3 octaves the
            // scales are 1, 0.5 and 0.25, and the weights are 1, 2 and 4.
            d0 += this.neurons[i].noise(x * d1, z * d1) / d1;
            d1 /= 2.0D;
        }

        return d0;
    }

    public double[] compute(double[] noiseValues, final double lerp, final double offsetY, final int z, final int x, final double baseSize,
            final double partialX, final double partialY) {
        return this.computeInto(noiseValues, lerp, offsetY, z, x, baseSize, partialX, partialY, 0.5D);
    }

    public double[] computeInto(double[] noiseValues, final double lerp, final double off, final int width, final int x, final double start,
            final double end, final double size, final double amplitude) {
        // A null array, or one shorter than width * x, is replaced by a new one of exactly that
        // length; a longer array is reused and returned.
        if (noiseValues == null || noiseValues.length < width * x) {
            noiseValues = new double[width * x];
        }

        for (int i = 0; i < noiseValues.length; ++i) {
            noiseValues[i] = 0.0D;
        }

        double d0 = 1.0D;
        double d1 = 1.0D;

        for (int j = 0; j < this.octaves; ++j) {
            // With size 0.5 and amplitude 0.5, octave 1 scales start and end by 0.25 and passes
            // 1.1 as its last argument.
            this.neurons[j].accumulate(noiseValues, lerp, off, width, x, start * d1 * d0, end * d1 * d0, 0.55D / d0);
            d1 *= size;
            d0 *= amplitude;
        }

        return noiseValues;
    }
}
