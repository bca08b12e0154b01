package unnamed;

public class ChunkGenerator2
        implements BlockAccess
{
    /**
     * Fills stone where the interpolated density is above zero and water below sea level; other
     * positions are left untouched. The coarse grid has 5x5x33 corners, and each 4x8x4 cell gives
     * 16x256x16 blocks.
     */
    public void generateNoise(int chunkX, int chunkZ, BlockStorage storage)
    {
        // The 10x10 biome area starts two cells before the chunk (chunkX 1 gives 2..11), so the
        // chunk's own 4x4 cells get a two-cell margin.
        this.biomesForGeneration = this.world.getBiomeProvider()
                .getBiomes(this.biomesForGeneration, chunkX * 4 - 2, chunkZ * 4 - 2, 10, 10);
        fillNoiseArray(chunkX * 4, 0, chunkZ * 4);

        // Trilinear interpolation of the coarse density grid into the chunk's blocks
        for (int iX = 0; iX < 4; iX++)
        {
            // The flat noise index is (x*5 + z)*33 + y. The largest index read is (4*5+4)*33+32 =
            // 824.
            int index010 = iX * 5;
            int index110 = (iX + 1) * 5;

            for (int iZ = 0; iZ < 4; iZ++) {
                int index000 = (index010 + iZ) * 33;
                int index001 = (index010 + iZ + 1) * 33;
                int index100 = (index110 + iZ) * 33;
                int index101 = (index110 + iZ + 1) * 33;

                for (int iY = 0; iY < 32; iY++)
                {
                    double cornerX0Z0Y0 = 0.125D;

                    double ceFinal000 = this.noiseArray[index000 + iY];
                    double ceFinal010 = this.noiseArray[index001 + iY];
                    double ceFinal100 = this.noiseArray[index100 + iY];
                    double ceFinal110 = this.noiseArray[index101 + iY];

                    // 0.125 spreads each corner's change over the 8 block rows of a cell.
                    double ceStepY000 = (this.noiseArray[(index000 + iY + 1)] - ceFinal000) * cornerX0Z0Y0;
                    double ceStepY010 = (this.noiseArray[(index001 + iY + 1)] - ceFinal010) * cornerX0Z0Y0;
                    double ceStepY100 = (this.noiseArray[(index100 + iY + 1)] - ceFinal100) * cornerX0Z0Y0;
                    double ceStepY110 = (this.noiseArray[(index101 + iY + 1)] - ceFinal110) * cornerX0Z0Y0;

                    for (int subY = 0; subY < 8; subY++)
                    {
                        double cornerZ0X0 = 0.25D;
                        double ceVal00 = ceFinal000;
                        double ceVal01 = ceFinal010;
                        // 0.25 spreads the change over the 4 block columns of a cell.
                        double ceVal10 = (ceFinal100 - ceFinal000) * cornerZ0X0;
                        double ceVal11 = (ceFinal110 - ceFinal010) * cornerZ0X0;

                        for (int subX = 0; subX < 4; subX++)
                        {
                            double cornerZ0X0StepY = (ceVal01 - ceVal00) * 0.25D;
                            // Start one step back because the step is added before the first test,
                            // so subZ 0 sees ceVal00.
                            double ceVal = ceVal00 - cornerZ0X0StepY;

                            for (int subZ = 0; subZ < 4; subZ++)
                            {
                                if ((ceVal += cornerZ0X0StepY) > 0.0D) {
                                    storage.setState(iX * 4 + subX, iY * 8 + subY, iZ * 4 + subZ, Blocks.STONE.getState());
                                }
                                else if (iY * 8 + subY < this.settings.seaLevel) {
                                    storage.setState(iX * 4 + subX, iY * 8 + subY, iZ * 4 + subZ, this.waterSource.getState());
                                }
                            }

                            ceVal00 += ceVal10;
                            ceVal01 += ceVal11;
                        }

                        ceFinal000 += ceStepY000;
                        ceFinal010 += ceStepY010;
                        ceFinal100 += ceStepY100;
                        ceFinal110 += ceStepY110;
                    }
                }
            }
        }
    }

    /**
     * Both biomes and surfaceNoise are x-major (z + x*16), so each needs at least 256 entries.
     */
    public void buildSurface(int chunkX, int chunkZ, BlockStorage storage, Biome[] biomes)
    {
        double d = 0.03125D;
        this.surfaceNoise = this.noiseMixer1.getSize(this.surfaceNoise, chunkX * 16, chunkZ * 16, 16, 16, d * 2.0D, d * 2.0D, 1.0D);

        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
            {
                Biome biome = biomes[(z + x * 16)];
                biome.buildColumn(this.world, this.random, storage, chunkX * 16 + x, chunkZ * 16 + z, this.surfaceNoise[(z + x * 16)]);
            }
    }
}
