/*
 * Builds a grid of cell ids from a parent layer's grid, keeping each cell's id unless its four
 * direct neighbours fail a rule, in which case a border or substitute id is written instead. Each
 * request asks the parent for a grid padded by one cell on every side, so every output cell can
 * read up, down, left and right without bounds checks. Per cell, the rules run in a fixed order:
 * fillCell for mountains, three fillCellIfMatch rules, then the desert and swamp checks, and
 * finally a plain copy. The first helper that returns true has already written the cell.
 */
package unnamed;

public class ZoomLayer extends LcgRandomSource
{
    private static final String __OBFID = "CL_00000554";

    /**
     * The seed goes to the superclass; the parent layer is kept in the inherited field and read on
     * every getInts call.
     */
    public ZoomLayer(long seed, LcgRandomSource layer)
    {
        super(seed);
        parent = layer;
    }

    /**
     * Returns the ints for the given area, replacing cells next to unfitting neighbours with their border values.
     * Args: Xcoord, Zcoord, Width, Length
     */
    @Override
    public int[] getInts(int x, int y, int width, int length)
    {
        // The parent area starts one cell earlier on both axes and is two cells wider and longer.
        // With width 4, each parent row holds 6 ids.
        int[] parentInts = parent.getInts(x - 1, y - 1, width + 2, length + 2);
        // The output is row-major with width ids per row, so cell (xPos, yPos) is at index xPos +
        // yPos * width.
        int[] result = IntArrayPool.obtainBuffer(width * length);

        for (int yPos = 0; yPos < length; ++yPos)
        {
            for (int xPos = 0; xPos < width; ++xPos)
            {
                // The seed is reset from world coordinates before each cell, so the same position
                // is seeded the same way however the area is split into requests.
                initChunkSeed((long)(xPos + x), (long)(yPos + y));
                // The parent cell matching output (xPos, yPos) is shifted by the padding. With
                // width 4 and cell (0, 0), centre is index 7, up 1, left 6, right 8 and down 13.
                int center = parentInts[xPos + 1 + (yPos + 1) * (width + 2)];
                
                // The && chain stops at the first helper that claims the centre id. Each helper
                // writes the cell only when it returns true, so the later rules and the desert and
                // swamp branches are skipped for that cell.
                if (!this.fillCell(parentInts, result, xPos, yPos, width, center, Biome.MOUNTAINS.biomeId, Biome.MOUNTAIN_EDGE.biomeId) && 
                    !this.fillCellIfMatch(parentInts, result, xPos, yPos, width, center, Biome.CANYON_PLATEAU.biomeId, Biome.CANYON.biomeId) && 
                    !this.fillCellIfMatch(parentInts, result, xPos, yPos, width, center, Biome.CANYON_ROCKS.biomeId, Biome.CANYON.biomeId) && 
                    !this.fillCellIfMatch(parentInts, result, xPos, yPos, width, center, Biome.OLD_CONIFERS.biomeId, Biome.CONIFER_FOREST.biomeId))
                {

                    // A desert cell touching snow fields on any of its four sides becomes wooded
                    // mountains.
                    if (center == Biome.DESERT.biomeId)
                    {
                        int up = parentInts[xPos + 1 + (yPos + 1 - 1) * (width + 2)];
                        int right = parentInts[xPos + 1 + 1 + (yPos + 1) * (width + 2)];
                        int left = parentInts[xPos + 1 - 1 + (yPos + 1) * (width + 2)];
                        int down = parentInts[xPos + 1 + (yPos + 1 + 1) * (width + 2)];

                        if (up == Biome.SNOW_FIELDS.biomeId || right == Biome.SNOW_FIELDS.biomeId || left == Biome.SNOW_FIELDS.biomeId || down == Biome.SNOW_FIELDS.biomeId)
                        {
                            result[xPos + yPos * width] = Biome.WOODED_MOUNTAINS.biomeId;
                        }
                        else
                        {
                            result[xPos + yPos * width] = center;
                        }
                    }
                    else if (center == Biome.SWAMP.biomeId)
                    {
                        int up = parentInts[xPos + 1 + (yPos + 1 - 1) * (width + 2)];
                        int right = parentInts[xPos + 1 + 1 + (yPos + 1) * (width + 2)];
                        int left = parentInts[xPos + 1 - 1 + (yPos + 1) * (width + 2)];
                        int down = parentInts[xPos + 1 + (yPos + 1 + 1) * (width + 2)];

                        // The desert and snow check runs first. A swamp next to any of those three
                        // ids becomes plains even if a rainforest is also adjacent.
                        if (up != Biome.DESERT.biomeId && right != Biome.DESERT.biomeId && left != Biome.DESERT.biomeId && down != Biome.DESERT.biomeId && up != Biome.SNOWY_CONIFERS.biomeId && right != Biome.SNOWY_CONIFERS.biomeId && left != Biome.SNOWY_CONIFERS.biomeId && down != Biome.SNOWY_CONIFERS.biomeId && up != Biome.SNOW_FIELDS.biomeId && right != Biome.SNOW_FIELDS.biomeId && left != Biome.SNOW_FIELDS.biomeId && down != Biome.SNOW_FIELDS.biomeId)
                        {
                            if (up != Biome.RAINFOREST.biomeId && down != Biome.RAINFOREST.biomeId && right != Biome.RAINFOREST.biomeId && left != Biome.RAINFOREST.biomeId)
                            {
                                result[xPos + yPos * width] = center;
                            }
                            else
                            {
                                result[xPos + yPos * width] = Biome.RAINFOREST_EDGE.biomeId;
                            }
                        }
                        else
                        {
                            result[xPos + yPos * width] = Biome.PLAINS.biomeId;
                        }
                    }
                    else
                    {
                        // Every id not handled by a rule above is copied unchanged.
                        result[xPos + yPos * width] = center;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns false without writing when the centre does not pass matches against target.
     * Otherwise the centre id is kept only if all four neighbours share target's category through
     * sameCategory, and the fallback id is written if any neighbour does not.
     */
    private boolean fillCell(int[] parentInts, int[] result, int x, int y, int width, int value, int target, int fallback)
    {
        if (!matches(value, target))
        {
            return false;
        }
        else
        {
            int up = parentInts[x + 1 + (y + 1 - 1) * (width + 2)];
            int right = parentInts[x + 1 + 1 + (y + 1) * (width + 2)];
            int left = parentInts[x + 1 - 1 + (y + 1) * (width + 2)];
            int down = parentInts[x + 1 + (y + 1 + 1) * (width + 2)];

            if (this.sameCategory(up, target) && this.sameCategory(right, target) && this.sameCategory(left, target) && this.sameCategory(down, target))
            {
                result[x + y * width] = value;
            }
            else
            {
                result[x + y * width] = fallback;
            }

            return true;
        }
    }

    /**
     * Unlike fillCell, the centre must equal target exactly, and every neighbour must pass matches
     * against target rather than only share its category.
     */
    private boolean fillCellIfMatch(int[] parentInts, int[] result, int x, int y, int width, int value, int target, int fallback)
    {
        if (value != target)
        {
            return false;
        }
        else
        {
            int up = parentInts[x + 1 + (y + 1 - 1) * (width + 2)];
            int right = parentInts[x + 1 + 1 + (y + 1) * (width + 2)];
            int left = parentInts[x + 1 - 1 + (y + 1) * (width + 2)];
            int down = parentInts[x + 1 + (y + 1 + 1) * (width + 2)];

            if (matches(up, target) && matches(right, target) && matches(left, target) && matches(down, target))
            {
                result[x + y * width] = value;
            }
            else
            {
                result[x + y * width] = fallback;
            }

            return true;
        }
    }

    // Two ids fit if they match, share a category, or either has the wildcard category.
    private boolean sameCategory(int x, int y)
    {
        // Ids that pass matches fit without any biome lookup.
        if (matches(x, y))
        {
            return true;
        }
        else
        {
            Biome biome1 = Biome.getBiome(x);
            Biome biome2 = Biome.getBiome(y);

            // If either id has no biome, the pair does not fit.
            if (biome1 != null && biome2 != null)
            {
                Bounds2 category1 = biome1.getCategory();
                Bounds2 category2 = biome2.getCategory();
                // Categories are compared by reference, and a WILDCARD category on either side
                // fits any other category.
                return category1 == category2 || category1 == Bounds2.WILDCARD || category2 == Bounds2.WILDCARD;
            }
            else
            {
                return false;
            }
        }
    }
}
