/*
 * Builds a biome grid for a rectangle from two input layers: the source layer gives each cell's
 * biome, and the second layer's values decide whether a cell gets a +128 variant, keeps its biome
 * or may become a hill biome. Both inputs are fetched with a one-cell border so each cell's four
 * neighbours can be read. A replacement chosen from the mapping table is applied only when at
 * least three of those neighbours share the original biome. The result holds width*height entries
 * in row-major order, with x varying fastest.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EdgeBiomeLayer extends LcgRandomSource {
    private static final Logger logger = LogManager.getLogger();
    /**
     * Second input layer, read alongside the inherited parent; only its value at the centre cell
     * is used, never its neighbours.
     */
    private LcgRandomSource parentLayer;
    private static final String CLASS_ID = "CL_00000563";

    /**
     * The source layer is stored in the inherited parent field, so the two layers must not be
     * passed in swapped order.
     */
    public EdgeBiomeLayer(long seed, LcgRandomSource sourceLayer, LcgRandomSource parentLayer) {
        super(seed);
        this.parent = sourceLayer;
        this.parentLayer = parentLayer;
    }

    @Override
    public int[] getInts(int areaX, int areaZ, int width, int height) {
        // The border of one cell on every side keeps the neighbour reads below in bounds; for
        // width 4 and height 4 each input has 6x6 = 36 entries, and output cell (0,0) sits at
        // padded index 1 + 1*6 = 7.
        int[] sourceData = this.parent.getInts(areaX - 1, areaZ - 1, width + 2, height + 2);
        int[] parentData = this.parentLayer.getInts(areaX - 1, areaZ - 1, width + 2, height + 2);
        // Every branch of the loop writes its cell exactly once, so no entry of this buffer is
        // left unset.
        int[] result = IntArrayPool.obtainBuffer(width * height);

        for (int z = 0; z < height; ++z) {
            for (int x = 0; x < width; ++x) {
                // Called with the cell's absolute coordinates before any nextInt draw for that
                // cell.
                this.initChunkSeed((long)(x + areaX), (long)(z + areaZ));
                int biome = sourceData[x + 1 + (z + 1) * (width + 2)];
                int parentBiome = parentData[x + 1 + (z + 1) * (width + 2)];

                // True for second-layer values 2, 31, 60 and so on; such cells never take the
                // two-in-three keep branch below.
                boolean isEdge = (parentBiome - 2) % 29 == 0;
                // Ids above 255 are only logged; the value still flows on unchanged.
                if (biome > 255) {
                    logger.debug(StringDecoder.decode("ZTRjMmIyZjE5ZTlhZWUzMjdmZGYwZDg0NWFiZmQwZTRkZGJkZDRiYTJjYzhmSOSC") + biome);
                }

                // Matches second-layer values 3, 32, 61 and so on, but only for non-zero biomes
                // below 128.
                if (biome != 0 && parentBiome >= 2 && (parentBiome - 2) % 29 == 1 && biome < 128) {
                    // Use the variant biome (id + 128) when one is registered
                    if (Biome.getBiome(biome + 128) != null) {
                        result[x + z * width] = biome + 128;
                    } else {
                        result[x + z * width] = biome;
                    }
                } else if (this.nextInt(3) != 0 && !isEdge) {
                    result[x + z * width] = biome;
                } else {
                    int edgeBiome = biome;
                    if (biome == Biome.DESERT.biomeId) {
                        edgeBiome = Biome.DESERT_HILLS.biomeId;
                    } else if (biome == Biome.FOREST.biomeId) {
                        edgeBiome = Biome.FOREST_HILLS.biomeId;
                    } else if (biome == Biome.PALE_FOREST.biomeId) {
                        edgeBiome = Biome.PALE_FOREST_HILLS.biomeId;
                    } else if (biome == Biome.DENSE_FOREST.biomeId) {
                        edgeBiome = Biome.PLAINS.biomeId;
                    } else if (biome == Biome.CONIFER_FOREST.biomeId) {
                        edgeBiome = Biome.CONIFER_HILLS.biomeId;
                    } else if (biome == Biome.OLD_CONIFERS.biomeId) {
                        edgeBiome = Biome.OLD_CONIFER_HILLS.biomeId;
                    } else if (biome == Biome.SNOWY_CONIFERS.biomeId) {
                        edgeBiome = Biome.SNOWY_CONIFER_HILLS.biomeId;
                    } else if (biome == Biome.PLAINS.biomeId) {
                        // Plains takes an extra draw: one in three becomes forest hills, otherwise
                        // forest.
                        if (this.nextInt(3) == 0) {
                            edgeBiome = Biome.FOREST_HILLS.biomeId;
                        } else {
                            edgeBiome = Biome.FOREST.biomeId;
                        }
                    } else if (biome == Biome.SNOW_FIELDS.biomeId) {
                        edgeBiome = Biome.SNOW_HILLS.biomeId;
                    } else if (biome == Biome.RAINFOREST.biomeId) {
                        edgeBiome = Biome.RAINFOREST_HILLS.biomeId;
                    } else if (biome == Biome.OCEAN.biomeId) {
                        edgeBiome = Biome.DEEP_OCEAN.biomeId;
                    } else if (biome == Biome.MOUNTAINS.biomeId) {
                        edgeBiome = Biome.WOODED_MOUNTAINS.biomeId;
                    } else if (biome == Biome.GRASSLAND.biomeId) {
                        edgeBiome = Biome.GRASSLAND_PLATEAU.biomeId;
                    } else if (matches(biome, Biome.CANYON_PLATEAU.biomeId)) {
                        edgeBiome = Biome.CANYON.biomeId;
                    } else if (biome == Biome.DEEP_OCEAN.biomeId && this.nextInt(3) == 0) {
                        if (this.nextInt(2) == 0) {
                            edgeBiome = Biome.PLAINS.biomeId;
                        } else {
                            edgeBiome = Biome.FOREST.biomeId;
                        }
                    }

                    // On edge cells a changed biome must have a registered +128 variant; otherwise
                    // the cell falls back to the original biome.
                    if (isEdge && edgeBiome != biome) {
                        if (Biome.getBiome(edgeBiome + 128) != null) {
                            edgeBiome += 128;
                        } else {
                            edgeBiome = biome;
                        }
                    }

                    // Also covers biomes with no entry in the table above, which leave edgeBiome
                    // unchanged.
                    if (edgeBiome == biome) {
                        result[x + z * width] = biome;
                    } else {
                        // Neighbours come from the padded source grid: north is one padded row up,
                        // south one row down, west and east one column aside.
                        int north = sourceData[x + 1 + (z + 1 - 1) * (width + 2)];
                        int east = sourceData[x + 1 + 1 + (z + 1) * (width + 2)];
                        int west = sourceData[x + 1 - 1 + (z + 1) * (width + 2)];
                        int south = sourceData[x + 1 + (z + 1 + 1) * (width + 2)];
                        int count = 0;
                        if (matches(north, biome)) {
                            ++count;
                        }

                        if (matches(east, biome)) {
                            ++count;
                        }

                        if (matches(west, biome)) {
                            ++count;
                        }

                        if (matches(south, biome)) {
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
