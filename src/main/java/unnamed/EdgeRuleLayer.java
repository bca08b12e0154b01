package unnamed;

public class EdgeRuleLayer extends LcgRandomSource
{
    /**
     * Repeated entries weight the draw: NORTH_COMMON is picked 3 times in 6, NORTH_UNCOMMON 2 in
     * 6, NORTH_RARE 1 in 6.
     */
    private Biome[] tileTypesNorth = new Biome[] { Biome.NORTH_COMMON, Biome.NORTH_COMMON, Biome.NORTH_COMMON, Biome.NORTH_UNCOMMON, Biome.NORTH_UNCOMMON, Biome.NORTH_RARE };
    private Biome[] tileTypesSouth = new Biome[] { Biome.SOUTH_EAST_PRIMARY, Biome.SOUTH_EXCLUSIVE, Biome.SOUTH_EAST_SECONDARY, Biome.NORTH_RARE, Biome.SOUTH_EXTRA, Biome.SOUTH_TAIL };
    private Biome[] tileTypesEast = new Biome[] { Biome.SOUTH_EAST_PRIMARY, Biome.SOUTH_EAST_SECONDARY, Biome.EAST_EXCLUSIVE, Biome.NORTH_RARE };
    private Biome[] tileTypesWest = new Biome[] { Biome.WEST_COMMON, Biome.WEST_COMMON, Biome.WEST_COMMON, Biome.WEST_RARE };
    private final SettingsCopy settings;
    final private static String CLASS_TAG = "CL_00000555";

    public EdgeRuleLayer(final long seed, final LcgRandomSource parentLayer, final Listener2 listener, final String _settings)
    {
        super(seed);
        this.logger = parentLayer;

        if (listener == Listener2.ALTERNATE_TILES)
        {
            // Only the north table is replaced; the other tables keep their defaults.
            this.tileTypesNorth = new Biome[] { Biome.NORTH_COMMON, Biome.SOUTH_EAST_PRIMARY, Biome.SOUTH_EAST_SECONDARY, Biome.SOUTH_TAIL, Biome.NORTH_RARE, Biome.EAST_EXCLUSIVE };
            this.settings = null;
        }
        else if (listener == Listener2.CUSTOM_SETTINGS)
        {
            final SettingsRegistry settings = SettingsRegistry.lookup(_settings);
            this.settings = settings.copy();
        }
        else
        {
            this.settings = null;
        }
    }

    @Override
    public int[] getInts(final int x, final int y, final int dimX, final int dimY)
    {
        final int[] data = this.logger.getInts(x, y, dimX, dimY);
        // Row-major like the parent's data: index is col + row * dimX.
        final int[] result = IntArrays.createArray(dimX * dimY);

        for (int row = 0; row < dimY; ++row)
        {
            for (int col = 0; col < dimX; ++col)
            {
                // Reseeds from world coordinates before any draw for this cell, so no cell reuses
                // the previous cell's random state.
                this.seedAt(col + x, row + y);
                final int entry = data[col + row * dimX];
                // bits 8-11 hold a variant flag, the remaining bits the base type
                final int specialBits = (entry & 3840) >> 8;
                // Clears bits 8-11 (3840 is 0xF00), so 258 (0x102) gives baseType 2 with
                // specialBits 1.
                final int baseType = entry & -3841;

                // A non-negative settings id overrides every cell, even special and fallback
                // types; a negative id falls through to the normal rules.
                if (this.settings != null && this.settings.id >= 0)
                {
                    result[col + row * dimX] = this.settings.id;
                }
                else if (isSpecialType(baseType))
                {
                    result[col + row * dimX] = baseType;
                }
                else if (baseType == Biome.FALLBACK.id)
                {
                    result[col + row * dimX] = baseType;
                }
                else if (baseType == 1)
                {
                    if (specialBits > 0)
                    {
                        // One draw in three yields the rare variant.
                        if (this.nextInt(3) == 0)
                        {
                            result[col + row * dimX] = Biome.NORTH_SPECIAL_RARE.id;
                        }
                        else
                        {
                            result[col + row * dimX] = Biome.NORTH_SPECIAL.id;
                        }
                    }
                    else
                    {
                        result[col + row * dimX] = this.tileTypesNorth[this.nextInt(this.tileTypesNorth.length)].id;
                    }
                }
                else if (baseType == 2)
                {
                    if (specialBits > 0)
                    {
                        result[col + row * dimX] = Biome.SOUTH_SPECIAL.id;
                    }
                    else
                    {
                        result[col + row * dimX] = this.tileTypesSouth[this.nextInt(this.tileTypesSouth.length)].id;
                    }
                }
                else if (baseType == 3)
                {
                    if (specialBits > 0)
                    {
                        result[col + row * dimX] = Biome.EAST_SPECIAL.id;
                    }
                    else
                    {
                        result[col + row * dimX] = this.tileTypesEast[this.nextInt(this.tileTypesEast.length)].id;
                    }
                }
                else if (baseType == 4)
                {
                    // Base type 4 ignores the variant bits.
                    result[col + row * dimX] = this.tileTypesWest[this.nextInt(this.tileTypesWest.length)].id;
                }
                else
                {
                    // Any unrecognised base type becomes FALLBACK.
                    result[col + row * dimX] = Biome.FALLBACK.id;
                }
            }
        }

        return result;
    }
}
