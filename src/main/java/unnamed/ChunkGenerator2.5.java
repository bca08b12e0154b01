package unnamed;

public class ChunkGenerator2 implements BlockAccess {

    private void buildSoftShadowTable(int i, int k, int z2) {
        depthRegion = this.depthNoise.generateNoise2D(depthRegion,
                i, z2, 5, 5,
                settings.depthNoiseScaleX,
                settings.depthNoiseScaleZ,
                settings.depthNoiseScaleExponent);
        float f = settings.coordinateScale;
        float f1 = settings.heightScale;
        mainNoiseRegion = mainPerlinNoise.generateNoise3D(mainNoiseRegion,
                i, k, z2, 5, 33, 5,
                f / settings.mainNoiseScaleX,
                f1 / settings.mainNoiseScaleY,
                f / settings.mainNoiseScaleZ);
        minLimitRegion = minLimitPerlinNoise.generateNoise3D(minLimitRegion,
                i, k, z2, 5, 33, 5, f, f1, f);
        maxLimitRegion = maxLimitPerlinNoise.generateNoise3D(maxLimitRegion,
                i, k, z2, 5, 33, 5, f, f1, f);
        int l1 = 0;
        int i2 = 0;
        int j2 = 0;
        int m2 = 0;
        for (int k2 = 0; k2 < 5; ++k2) {
            for (int l2 = 0; l2 < 5; ++l2) {
                float f5 = 0.0f;
                float f6 = 0.0f;
                float f7 = 0.0f;
                int i3 = 2;
                // The biome grid is 10 per row with a 2-cell border. So a neighbour index reaches
                // at most 8 + 8 * 10 = 88, and biomes needs at least 89 entries.
                Biome biome = biomes[k2 + 2 + (l2 + 2) * 10];
                // weighted average of depth and scale over the surrounding biomes
                for (int j3 = -i3; j3 <= i3; ++j3) {
                    for (int k3 = -i3; k3 <= i3; ++k3) {
                        Biome biome2 = biomes[k2 + j3 + 2 + (l2 + k3 + 2) * 10];
                        float f8 = settings.biomeDepthOffset + biome2.baseHeight * settings.biomeDepthWeight;
                        float f10 = settings.biomeScaleOffset + biome2.heightVariation * settings.biomeScaleWeight;
                        if (terrainType == TerrainType.AMPLIFIED && f8 > 0.0f) {
                            f8 = 1.0f + f8 * 2.0f;
                            f10 = 1.0f + f10 * 4.0f;
                        }
                        float f9 = biomeWeights[j3 + 2 + (k3 + 2) * 5] / (f8 + 2.0f);
                        // Neighbours higher than the centre biome count only half.
                        if (biome2.baseHeight > biome.baseHeight) {
                            f9 /= 2.0f;
                        }
                        f5 += f10 * f9;
                        f6 += f8 * f9;
                        f7 += f9;
                    }
                }
                f5 /= f7;
                f6 /= f7;
                f5 = f5 * 0.9f + 0.1f;
                // For example, an average depth of 0.5 becomes (2 - 1) / 8 = 0.125.
                f6 = (f6 * 4.0f - 1.0f) / 8.0f;
                double d6 = depthRegion[m2] / 8000.0;
                if (d6 < 0.0) {
                    d6 = -d6 * 0.3;
                }
                // The result lies in [-1/2.8, 0) for negative values and in [0, 0.125] otherwise.
                if ((d6 = d6 * 3.0 - 2.0) < 0.0) {
                    d6 /= 2.0;
                    if (d6 < -1.0) {
                        d6 = -1.0;
                    }
                    d6 /= 1.4;
                    d6 /= 2.0;
                } else {
                    if (d6 > 1.0) {
                        d6 = 1.0;
                    }
                    d6 /= 8.0;
                }
                // This advances once per column, so the 5 * 5 depth region is read in the same
                // order.
                ++m2;
                double d7 = f6;
                double d8 = f5;
                d7 += d6 * 0.2;
                d7 = d7 * settings.baseSize / 8.0;
                double d4 = settings.baseSize + d7 * 4.0;
                for (int l3 = 0; l3 < 33; ++l3) {
                    double d5 = (l3 - d4) * settings.stretchY * 128.0 / 256.0 / d8;
                    if (d5 < 0.0) {
                        // Samples below the centre height d4 fall off four times as steeply.
                        d5 *= 4.0;
                    }
                    // Main noise is mapped from -10..10 onto 0..1 to pick between the lower and
                    // upper limit. For example, 0 gives the midpoint.
                    double d3 = MathUtil.clampedLerp(minLimitRegion[j2] / settings.lowerLimitScale,
                            maxLimitRegion[j2] / settings.upperLimitScale,
                            (mainNoiseRegion[j2] / 10.0 + 1.0) / 2.0) - d5;
                    // fade the top layers towards a fixed low value
                    if (l3 > 29) {
                        // Only layers 30 to 32 fade. At 30 the weight is 1/3, and at 32 it is 1,
                        // which gives exactly -10.
                        double d2 = (float)(l3 - 29) / 3.0f;
                        d3 = d3 * (1.0 - (double)d2) + -10.0 * (double)d2;
                    }
                    // Output holds 5 * 5 * 33 = 825 values, with y innermost, then l2, then k2.
                    output[j2] = d3;
                    ++j2;
                }
            }
        }
    }

    @Override
    public boolean isInRange(int x, int y) {
        return true;
    }
}
