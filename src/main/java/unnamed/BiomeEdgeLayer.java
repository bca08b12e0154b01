/*
 * Builds a grid of ints from the parent layer's grid by copying each cell. A zero cell whose four
 * direct neighbours are also zero becomes 1 half the time. The parent area is requested one cell
 * larger on every side so that edge cells also have neighbours. Each cell's random draw is seeded
 * by its absolute coordinates.
 */
package unnamed;

public class BiomeEdgeLayer extends LcgRandomSource
{
    private static final String logger = "CL_00000564";

    public BiomeEdgeLayer(final long seed, final LcgRandomSource parent)
    {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(final int areaX, final int areaY, final int areaWidth, final int areaHeight)
    {
        // The parent area is grown by one cell per side: a 4x3 request at (10, 20) reads a 6x5
        // parent block starting at (9, 19).
        final int parentX = areaX - 1;
        final int parentY = areaY - 1;
        final int parentWidth = areaWidth + 2;
        final int parentHeight = areaHeight + 2;
        final int[] parentValues = this.parent.getInts(parentX, parentY, parentWidth, parentHeight);
        final int[] result = IntArrayPool.obtainBuffer(areaWidth * areaHeight);

        for (int y = 0; y < areaHeight; ++y)
        {
            for (int x = 0; x < areaWidth; ++x)
            {
                // x + 1 + (y + 1) * (areaWidth + 2) is the output cell's index in the padded
                // parent grid. The neighbours are one column or one padded row (areaWidth + 2
                // values) away from it.
                final int north = parentValues[x + 1 + (y + 1 - 1) * (areaWidth + 2)];
                final int east = parentValues[x + 1 + 1 + (y + 1) * (areaWidth + 2)];
                final int west = parentValues[x + 1 - 1 + (y + 1) * (areaWidth + 2)];
                final int south = parentValues[x + 1 + (y + 1 + 1) * (areaWidth + 2)];
                final int center = parentValues[x + 1 + (y + 1) * parentWidth];
                result[x + y * areaWidth] = center;
                // Seeding with world coordinates before nextInt means a cell gets the same outcome
                // whatever area it was requested in.
                this.initChunkSeed(x + areaX, y + areaY);

                // a cell surrounded entirely by zeros becomes 1 with a chance of one in two
                if (center == 0 && north == 0 && east == 0 && west == 0 && south == 0 && this.nextInt(2) == 0)
                {
                    result[x + y * areaWidth] = 1;
                }
            }
        }

        return result;
    }
}
