package unnamed;

/**
 * Grows and wears coasts: an ocean cell touching land on a diagonal may take that land's value,
 * and a land cell touching ocean on a diagonal may sink.
 */
public class CellularSmoothLayer extends LcgRandomSource
{
    public CellularSmoothLayer(long seed, LcgRandomSource parent)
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
                int[] corners = { src[x + z * parentWidth], src[x + 2 + z * parentWidth], src[x + (z + 2) * parentWidth], src[x + 2 + (z + 2) * parentWidth] };
                int center = src[x + 1 + (z + 1) * parentWidth];
                this.initChunkSeed((long) (x + areaX), (long) (z + areaZ));
                int value = center;

                if (center == 0)
                {
                    // Each land corner is picked with equal chance; the cell rises one time in three.
                    int land = 0;
                    int picked = 0;

                    for (int corner : corners)
                    {
                        if (corner != 0 && this.nextInt(++land) == 0)
                        {
                            picked = corner;
                        }
                    }

                    if (land > 0 && this.nextInt(3) == 0)
                    {
                        value = picked;
                    }
                }
                else if (center != 4 && (corners[0] == 0 || corners[1] == 0 || corners[2] == 0 || corners[3] == 0) && this.nextInt(5) == 0)
                {
                    // Icy land (4) never sinks.
                    value = 0;
                }

                result[x + z * width] = value;
            }
        }

        return result;
    }
}
