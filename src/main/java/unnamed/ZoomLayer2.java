/*
 * Doubles a parent layer's grid resolution: each parent cell becomes a 2x2 block, whose other
 * three cells are chosen from neighbouring parent values using position-seeded randomness, then
 * the requested window is cut out.
 */
package unnamed;

public class ZoomLayer2 extends LcgRandomSource
{
    private static final String classId = "CL_00000572";

    public ZoomLayer2(long seed, LcgRandomSource parent)
    {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int areaX, int areaZ, int width, int height)
    {
        // Arithmetic shift floors, so areaX -3 gives -2 and the parent window still covers the
        // area.
        int halfX = areaX >> 1;
        int halfZ = areaZ >> 1;

        // Two extra parent cells supply right and bottom neighbours and cover an odd starting
        // offset.
        int srcWidth = (width >> 1) + 2;
        int srcHeight = (height >> 1) + 2;

        int src[] = parent.getInts(halfX, halfZ, srcWidth, srcHeight);

        // Subtraction binds before the shift, so srcWidth 6 gives (6-1)*2 = 10.
        int zoomedWidth = srcWidth - 1 << 1;
        int zoomed[] = IntArrayPool.obtainBuffer(zoomedWidth * (srcHeight - 1 << 1));

        // Each source cell becomes a 2x2 block in the zoomed array
        for (int row = 0; row < srcHeight - 1; row++)
        {
            int index = (row << 1) * zoomedWidth;

            int col = 0;
            int topLeft = src[col + 0 + (row + 0) * srcWidth];
            for (int bottomLeft = src[col + 0 + (row + 1) * srcWidth]; col < srcWidth - 1; col++)
            {
                // Seeding from world coordinates makes each block's random choices independent of
                // the requested window.
                initChunkSeed((long) (col + halfX << 1), (long) (row + halfZ << 1));

                int topRight = src[col + 1 + (row + 0) * srcWidth];
                int bottomRight = src[col + 1 + (row + 1) * srcWidth];

                zoomed[(index)] = topLeft;
                zoomed[index++ + zoomedWidth] = pick(new int[] { topLeft, bottomLeft });
                zoomed[index] = pick(new int[] { topLeft, topRight });
                zoomed[index++ + zoomedWidth] = majority(topLeft, topRight, bottomLeft, bottomRight);

                topLeft = topRight;
                bottomLeft = bottomRight;
            }
        }

        int result[] = IntArrayPool.obtainBuffer(width * height);

        for (int y = 0; y < height; y++)
        {
            // An odd area origin skips one zoomed row or column: areaX 5 gives halfX 2, so the
            // zoomed grid starts at x 4 and the copy starts at offset 1.
            System.arraycopy(zoomed, (y + (areaZ & 1)) * zoomedWidth + (areaX & 1), result, y * width, width);
        }

        return result;
    }

    /**
     * Chains the given number of zoom layers with seeds seed, seed+1 and so on. A count of 0
     * returns parent unchanged.
     */
    public static LcgRandomSource stack(long seed, LcgRandomSource parent, int times)
    {
        LcgRandomSource current = parent;

        for (int i = 0; i < times; i++)
        {
            current = new ZoomLayer2(seed + i, current);
        }

        return current;
    }
}
