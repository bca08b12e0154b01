/*
 * Transforms a grid of int codes from a parent LcgRandomSource into a new w by h grid, choosing
 * one of three passes by layer type. Two passes request a parent area one cell larger on every
 * side and rewrite a cell from its four orthogonal neighbours. The third reads the same window as
 * the output and randomly sets bits 8-11 on nonzero cells. Each result array comes from
 * IntArrayPool.obtainBuffer.
 */
package unnamed;

public class MapLayerEdge extends LcgRandomSource
{
    private final LayerType layerType;
    private static final String CLASS_ID = "CL_00000547";

    public MapLayerEdge(long base, LcgRandomSource parent, LayerType layerType)
    {
        super(base);
        this.parent = parent;
        this.layerType = layerType;
    }

    @Override
    public int[] getInts(int x, int z, int w, int h)
    {
        // A layer type whose mapped value is neither 2 nor 3 falls through to the shore pass.
        switch (LayerTypeSwitchMap.LAYER_TYPE[layerType.ordinal()])
        {
            case 2:
                return applyMountainEdges(x, z, w, h);
            case 3:
                return markRivers(x, z, w, h);
            default:
                return applyShoreEdges(x, z, w, h);
        }
    }

    private int[] applyShoreEdges(int x, int y, int w, int h)
    {
        // The parent area has a one-cell border on each side for neighbour lookups
        int startX = x - 1;
        int startY = y - 1;
        int paddedWidth = 1 + w + 1;
        // The request is (w+2) by (h+2) cells. For w=4, paddedWidth is 6, so output cell (0,0)
        // reads src[1 + 1*6] = 7, with north at 1, west at 6, east at 8 and south at 13.
        int[] src = parent.getInts(startX, startY, paddedWidth, 1 + h + 1);
        int[] dest = IntArrayPool.obtainBuffer(w * h);
        for (int row = 0; row < h; ++row)
        {
            for (int col = 0; col < w; ++col)
            {
                initChunkSeed((long) (col + x), (long) (row + y));
                int index = src[col + 1 + (row + 1) * paddedWidth];

                if (index == 1)
                {
                    int north = src[col + 1 + (row + 1 - 1) * paddedWidth];
                    int east = src[col + 1 + 1 + (row + 1) * paddedWidth];
                    int west = src[col + 1 - 1 + (row + 1) * paddedWidth];
                    int south = src[col + 1 + (row + 1 + 1) * paddedWidth];
                    boolean touchesThree = north == 3 || east == 3 || west == 3 || south == 3;
                    boolean touchesFour = north == 4 || east == 4 || west == 4 || south == 4;

                    // A 1 next to any 3 or 4 becomes 2. Diagonal neighbours are not checked, and
                    // every other cell is copied unchanged.
                    if (touchesThree || touchesFour)
                    {
                        index = 2;
                    }
                }

                dest[col + row * w] = index;
            }
        }

        return dest;
    }

    private int[] applyMountainEdges(int x, int y, int w, int h)
    {
        // The parent area has a one-cell border on each side for neighbour lookups
        int startX = x - 1;
        int startY = y - 1;
        int paddedWidth = 1 + w + 1;
        int[] src = parent.getInts(startX, startY, paddedWidth, 1 + h + 1);
        int[] dest = IntArrayPool.obtainBuffer(w * h);
        for (int row = 0; row < h; ++row)
        {
            for (int col = 0; col < w; ++col)
            {
                int index = src[col + 1 + (row + 1) * paddedWidth];

                // Mirrors the shore pass with the same padded indexing: a 4 orthogonally next to a
                // 1 or 2 becomes 3.
                if (index == 4)
                {
                    int north = src[col + 1 + (row + 1 - 1) * paddedWidth];
                    int east = src[col + 1 + 1 + (row + 1) * paddedWidth];
                    int west = src[col + 1 - 1 + (row + 1) * paddedWidth];
                    int south = src[col + 1 + (row + 1 + 1) * paddedWidth];
                    boolean touchesOne = north == 1 || east == 1 || west == 1 || south == 1;
                    boolean touchesTwo = north == 2 || east == 2 || west == 2 || south == 2;

                    if (touchesOne || touchesTwo)
                    {
                        index = 3;
                    }
                }

                dest[col + row * w] = index;
            }
        }

        return dest;
    }

    private int[] markRivers(int x, int z, int w, int h)
    {
        int[] src = parent.getInts(x, z, w, h);
        int[] dest = IntArrayPool.obtainBuffer(w * h);
        for (int row = 0; row < h; ++row)
        {
            for (int col = 0; col < w; ++col)
            {
                // The reseed uses absolute coordinates col+x and row+z, so a cell's draws are tied
                // to those values rather than to its place in the window.
                initChunkSeed((long) (col + x), (long) (row + z));
                int index = src[col + row * w];

                // A 0 is never marked, and any other cell only when nextInt(13) returns 0. Because
                // + binds before <<, a draw of 4 gives (1+4)<<8 = 1280 (0x500). The 3840 (0xF00)
                // mask keeps only bits 8-11, which are ORed in without touching the low bits.
                if (index != 0 && nextInt(13) == 0)
                {
                    // Store a random value of 1..15 in bits 8-11
                    index |= 1 + nextInt(15) << 8 & 3840;
                }

                dest[col + row * w] = index;
            }
        }

        return dest;
    }
}
