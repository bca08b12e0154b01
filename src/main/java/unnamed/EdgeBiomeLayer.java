package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EdgeBiomeLayer extends LcgRandomSource {
    private static final Logger logger = LogManager.getLogger();
    private LcgRandomSource parentLayer;
    private static final String CLASS_ID = "CL_00000563";

    public EdgeBiomeLayer(long seed, LcgRandomSource sourceLayer, LcgRandomSource parentLayer) {
        super(seed);
        this.sourceLayer = sourceLayer;
        this.parentLayer = parentLayer;
    }

    @Override
    public int[] generateInts(int areaX, int areaZ, int width, int height) {
        // Both inputs are read with a one-cell border so every output cell has four neighbours;
        // the padded rows are width + 2 wide. For example, a 4x4 request reads 6x6 = 36 values,
        // and cell (x, z) sits at index x + 1 + (z + 1) * 6.
        int[] sourceData = this.sourceLayer.generateInts(areaX - 1, areaZ - 1, width + 2, height + 2);
        int[] parentData = this.parentLayer.generateInts(areaX - 1, areaZ - 1, width + 2, height + 2);
        int[] result = Buffers.newArray(width * height);

        for (int z = 0; z < height; ++z) {
            for (int x = 0; x < width; ++x) {
                // The seed is set from world coordinates before any nextInt call, so each cell's
                // draws depend on its position, not on loop order.
                this.initChunkSeed((long)(x + areaX), (long)(z + areaZ));
                int biome = sourceData[x + 1 + (z + 1) * (width + 2)];
                int parentBiome = parentData[x + 1 + (z + 1) * (width + 2)];

                // Parent values 2, 31, 60 and so on mark edge cells.
                boolean isEdge = (parentBiome - 2) % 29 == 0;
                if (biome > 255) {
                    logger.debug(StringDecoder.decode("ZTRjMmIyZjE5ZTlhZWUzMjdmZGYwZDg0NWFiZmQwZTRkZGJkZDRiYTJjYzhmSOSC") + biome);
                }

                // Parent values 3, 32, 61 and so on, which the >= 2 guard limits to positive
                // values, select the +128 variant without a random draw.
                if (biome != 0 && parentBiome >= 2 && (parentBiome - 2) % 29 == 1 && biome < 128) {
                    // Use the variant biome (id + 128) when one is registered
                    if (Biomes.getBiome(biome + 128) != null) {
                        result[x + z * width] = biome + 128;
                    } else {
                        result[x + z * width] = biome;
                    }
                } else if (this.nextInt(3) != 0 && !isEdge) {
                    result[x + z * width] = biome;
                } else {
                    int edgeBiome = biome;
                    if (biome == Biomes.BIOME_C.biomeID) {
                        edgeBiome = Biomes.BIOME_D.biomeID;
                    } else if (biome == Biomes.BIOME_A.biomeID) {
                        edgeBiome = Biomes.BIOME_E.biomeID;
                    } else if (biome == Biomes.BIOME_F.biomeID) {
                        edgeBiome = Biomes.BIOME_J.biomeID;
                    } else if (biome == Biomes.BIOME_G.biomeID) {
                        edgeBiome = Biomes.BIOME_H.biomeID;
                    } else if (biome == Biomes.BIOME_I.biomeID) {
                        edgeBiome = Biomes.BIOME_R.biomeID;
                    } else if (biome == Biomes.BIOME_K.biomeID) {
                        edgeBiome = Biomes.BIOME_AA.biomeID;
                    } else if (biome == Biomes.BIOME_L.biomeID) {
                        edgeBiome = Biomes.BIOME_M.biomeID;
                    } else if (biome == Biomes.BIOME_H.biomeID) {
                        if (this.nextInt(3) == 0) {
                            edgeBiome = Biomes.BIOME_E.biomeID;
                        } else {
                            edgeBiome = Biomes.BIOME_A.biomeID;
                        }
                    } else if (biome == Biomes.BIOME_U.biomeID) {
                        edgeBiome = Biomes.BIOME_V.biomeID;
                    } else if (biome == Biomes.BIOME_N.biomeID) {
                        edgeBiome = Biomes.BIOME_O.biomeID;
                    } else if (biome == Biomes.BIOME_P.biomeID) {
                        edgeBiome = Biomes.BIOME_Q.biomeID;
                    } else if (biome == Biomes.BIOME_S.biomeID) {
                        edgeBiome = Biomes.BIOME_T.biomeID;
                    } else if (biome == Biomes.BIOME_W.biomeID) {
                        edgeBiome = Biomes.BIOME_X.biomeID;
                    } else if (isSameBiome(biome, Biomes.BIOME_Y.biomeID)) {
                        edgeBiome = Biomes.BIOME_Z.biomeID;
                    } else if (biome == Biomes.BIOME_Q.biomeID && this.nextInt(3) == 0) {
                        if (this.nextInt(2) == 0) {
                            edgeBiome = Biomes.BIOME_H.biomeID;
                        } else {
                            edgeBiome = Biomes.BIOME_A.biomeID;
                        }
                    }

                    // On edge cells a replacement is used only through its +128 variant; if none
                    // is registered, the cell keeps its biome.
                    if (isEdge && edgeBiome != biome) {
                        if (Biomes.getBiome(edgeBiome + 128) != null) {
                            edgeBiome += 128;
                        } else {
                            edgeBiome = biome;
                        }
                    }

                    if (edgeBiome == biome) {
                        result[x + z * width] = biome;
                    } else {
                        // The neighbours are read from the padded source grid, one row or column
                        // away from the centre at (x + 1, z + 1).
                        int north = sourceData[x + 1 + (z + 1 - 1) * (width + 2)];
                        int east = sourceData[x + 1 + 1 + (z + 1) * (width + 2)];
                        int west = sourceData[x + 1 - 1 + (z + 1) * (width + 2)];
                        int south = sourceData[x + 1 + (z + 1 + 1) * (width + 2)];
                        int count = 0;
                        if (isSameBiome(north, biome)) {
                            ++count;
                        }

                        if (isSameBiome(east, biome)) {
                            ++count;
                        }

                        if (isSameBiome(west, biome)) {
                            ++count;
                        }

                        if (isSameBiome(south, biome)) {
                            ++count;
                        }

                        // Only replace when at least three neighbours share the biome
                        if (count >= 3) {
                            result[x + z * width] = edgeBiome;
                        } else {
                            result[x + z * width] = biome;
                        }
                    }
                }
            }
        }

        return result;
    }
}
