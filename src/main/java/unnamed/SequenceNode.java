package unnamed;

/**
 * The last zoom, from cells of 4x4 blocks to single blocks: every cell corner gets a point jittered
 * by its own seed, and each block takes the value of the nearest point, so borders run in
 * irregular lines instead of steps.
 */
public class SequenceNode extends LcgRandomSource
{
    public SequenceNode(long seed, LcgRandomSource parent)
    {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int areaX, int areaZ, int width, int height)
    {
        int cellX = areaX >> 2;
        int cellZ = areaZ >> 2;
        // One more cell on each far side, so every block has the corners of its cell.
        int cellWidth = (areaX + width - 1 >> 2) - cellX + 2;
        int cellHeight = (areaZ + height - 1 >> 2) - cellZ + 2;
        int[] src = this.parent.getInts(cellX, cellZ, cellWidth, cellHeight);
        double[] jitterX = new double[cellWidth * cellHeight];
        double[] jitterZ = new double[cellWidth * cellHeight];

        for (int i = 0; i < cellWidth * cellHeight; ++i)
        {
            // Points stay within 1.8 blocks of their corner.
            this.initChunkSeed((long) (cellX + i % cellWidth << 2), (long) (cellZ + i / cellWidth << 2));
            jitterX[i] = ((double) this.nextInt(1024) / 1024.0D - 0.5D) * 3.6D;
            jitterZ[i] = ((double) this.nextInt(1024) / 1024.0D - 0.5D) * 3.6D;
        }

        int[] result = IntArrayPool.obtainBuffer(width * height);

        for (int z = 0; z < height; ++z)
        {
            for (int x = 0; x < width; ++x)
            {
                int blockX = areaX + x;
                int blockZ = areaZ + z;
                int nearest = 0;
                double best = Double.MAX_VALUE;

                for (int corner = 0; corner < 4; ++corner)
                {
                    int index = (blockX >> 2) - cellX + (corner & 1) + ((blockZ >> 2) - cellZ + (corner >> 1)) * cellWidth;
                    double dx = (double) ((corner & 1) * 4 - (blockX & 3)) + jitterX[index];
                    double dz = (double) ((corner >> 1) * 4 - (blockZ & 3)) + jitterZ[index];
                    double distance = dx * dx + dz * dz;

                    if (distance < best)
                    {
                        best = distance;
                        nearest = src[index];
                    }
                }

                result[x + z * width] = nearest;
            }
        }

        return result;
    }
}
