/*
 * Turns each cell of the parent layer's grid into a concrete Biome id, choosing by the cell's base
 * type and variant bits. getInts asks the parent for the same window, then fills a pooled array of
 * the same size in row-major order. Each base type draws from its own table with this layer's
 * seeded random source, or maps to a fixed biome when the variant bits are set. A CUSTOM listener
 * can replace every cell with one configured id.
 */
package unnamed;

public class EdgeRuleLayer extends LcgRandomSource
{
    /**
     * Repeated entries weight the draw: DESERT is picked 3 times in 6, SAVANNA 2 in 6, PLAINS 1
     * in 6.
     */
    private Biome[] tileTypesNorth = new Biome[] { Biome.DESERT, Biome.DESERT, Biome.DESERT, Biome.GRASSLAND, Biome.GRASSLAND, Biome.PLAINS };
    /**
     * Six distinct entries, so each of them is drawn with equal odds, 1 in 6.
     */
    private Biome[] tileTypesSouth = new Biome[] { Biome.FOREST, Biome.DENSE_FOREST, Biome.MOUNTAINS, Biome.PLAINS, Biome.PALE_FOREST, Biome.SWAMP };
    private Biome[] tileTypesEast = new Biome[] { Biome.FOREST, Biome.MOUNTAINS, Biome.CONIFER_FOREST, Biome.PLAINS };
    /**
     * Repeated entries weight the draw: SNOW_FIELDS 3 in 4, SNOWY_CONIFERS 1 in 4.
     */
    private Biome[] tileTypesWest = new Biome[] { Biome.SNOW_FIELDS, Biome.SNOW_FIELDS, Biome.SNOW_FIELDS, Biome.SNOWY_CONIFERS };
    private final SettingsCopy settings;
    final private static String CLASS_TAG = "CL_00000555";

    /**
     * _settings is read only for CUSTOM. The other listeners leave settings null, so no override
     * applies.
     */
    public EdgeRuleLayer(final long seed, final LcgRandomSource parentLayer, final Listener2 listener, final String _settings)
    {
        super(seed);
        this.parent = parentLayer;

        if (listener == Listener2.ALTERNATE_TILES)
        {
            // Replaces the weighted north table with six distinct biomes, each drawn 1 in 6.
            this.tileTypesNorth = new Biome[] { Biome.DESERT, Biome.FOREST, Biome.MOUNTAINS, Biome.SWAMP, Biome.PLAINS, Biome.CONIFER_FOREST };
            this.settings = null;
        }
        else if (listener == Listener2.CUSTOM)
        {
            this.settings = ColorTheme.parse(_settings).build();
        }
        else
        {
            this.settings = null;
        }
    }

    @Override
    public int[] getInts(final int x, final int y, final int dimX, final int dimY)
    {
        final int[] data = this.parent.getInts(x, y, dimX, dimY);
        // Holds dimX * dimY entries, indexed col + row * dimX like data. Every branch below writes
        // its cell, so no earlier contents survive.
        final int[] result = IntArrayPool.obtainBuffer(dimX * dimY);

        for (int row = 0; row < dimY; ++row)
        {
            for (int col = 0; col < dimX; ++col)
            {
                // Called with the cell's absolute coordinates before any nextInt for that cell.
                this.initChunkSeed(col + x, row + y);
                final int entry = data[col + row * dimX];
                // bits 8-11 hold a variant flag, the remaining bits the base type
                final int specialBits = (entry & 3840) >> 8;
                // Clears bits 8-11 and keeps all other bits. For example, entry 513 gives
                // specialBits 2 and baseType 1, so the cell goes to the canyon branch.
                final int baseType = entry & -3841;

                // Checked first, so a non-negative value5 overrides every other rule, even for
                // special and RARE_ISLAND cells.
                if (this.settings != null && this.settings.value5 >= 0)
                {
                    result[col + row * dimX] = this.settings.value5;
                }
                else if (isSpecial(baseType))
                {
                    // These cells keep their base type without a random draw.
                    result[col + row * dimX] = baseType;
                }
                else if (baseType == Biome.RARE_ISLAND.biomeId)
                {
                    result[col + row * dimX] = baseType;
                }
                else if (baseType == 1)
                {
                    if (specialBits > 0)
                    {
                        // CANYON_PLATEAU in 1 of 3 draws, CANYON_ROCKS in the other 2.
                        if (this.nextInt(3) == 0)
                        {
                            result[col + row * dimX] = Biome.CANYON_PLATEAU.biomeId;
                        }
                        else
                        {
                            result[col + row * dimX] = Biome.CANYON_ROCKS.biomeId;
                        }
                    }
                    else
                    {
                        result[col + row * dimX] = this.tileTypesNorth[this.nextInt(this.tileTypesNorth.length)].biomeId;
                    }
                }
                else if (baseType == 2)
                {
                    if (specialBits > 0)
                    {
                        result[col + row * dimX] = Biome.RAINFOREST.biomeId;
                    }
                    else
                    {
                        result[col + row * dimX] = this.tileTypesSouth[this.nextInt(this.tileTypesSouth.length)].biomeId;
                    }
                }
                else if (baseType == 3)
                {
                    if (specialBits > 0)
                    {
                        result[col + row * dimX] = Biome.OLD_CONIFERS.biomeId;
                    }
                    else
                    {
                        result[col + row * dimX] = this.tileTypesEast[this.nextInt(this.tileTypesEast.length)].biomeId;
                    }
                }
                else if (baseType == 4)
                {
                    // Base type 4 ignores specialBits and always draws from the west table.
                    result[col + row * dimX] = this.tileTypesWest[this.nextInt(this.tileTypesWest.length)].biomeId;
                }
                else
                {
                    // Any unrecognised base type becomes a mushroom island.
                    result[col + row * dimX] = Biome.RARE_ISLAND.biomeId;
                }
            }
        }

        return result;
    }
}
