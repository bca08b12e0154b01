/*
 * Asks the parent layer for the requested area padded by one cell on each side. Each cell whose
 * own value and four direct neighbours are all 0 then gets the deep ocean biome id; any other cell
 * copies its value.
 */
package unnamed;

/**
 * Turns ocean surrounded by ocean on all four sides into deep ocean.
 */
public class OceanRemovalLayer extends LcgRandomSource
{
    public OceanRemovalLayer(long seed, LcgRandomSource parent)
    {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int areaX, int areaZ, int width, int height)
    {
        int parentWidth = width + 2;
        int[] src = this.parent.getInts(areaX - 1, areaZ - 1, parentWidth, height + 2);
        int[] result = IntArrayPool.obtainBuffer(width * height);

        for (int z = 0; z < height; ++z)
        {
            for (int x = 0; x < width; ++x)
            {
                int north = src[x + 1 + z * parentWidth];
                // Rows in src are parentWidth long and offset by one; width 4 gives parentWidth 6,
                // so cell (0,0) reads its centre at src[7].
                int east = src[x + 2 + (z + 1) * parentWidth];
                int west = src[x + (z + 1) * parentWidth];
                int south = src[x + 1 + (z + 2) * parentWidth];
                int center = src[x + 1 + (z + 1) * parentWidth];

                if (center == 0 && north == 0 && east == 0 && west == 0 && south == 0)
                {
                    result[x + z * width] = Biome.DEEP_OCEAN.biomeId;
                }
                else
                {
                    result[x + z * width] = center;
                }
            }
        }

        return result;
    }
}
