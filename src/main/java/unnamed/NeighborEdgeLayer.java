/*
 * Marks boundaries in a parent integer grid: each output cell gets Biome.RIVER's id where its
 * clamped value differs from any of its four orthogonal neighbours, and 0xFFFFFFFF where all four
 * match.
 */
package unnamed;

public class NeighborEdgeLayer extends LcgRandomSource {
    private static final String ID = "CL_00000566";

    public NeighborEdgeLayer(long seed, LcgRandomSource parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int y, int width, int height) {
        // The parent area is padded by one cell on each side so every output cell has all four
        // neighbours; output (j, i) reads padded cell (j+1, i+1).
        int pX = x - 1;
        int pY = y - 1;
        int pWidth = width + 2;
        int pHeiht = height + 2;
        int[] src = this.parent.getInts(pX, pY, pWidth, pHeiht);
        int[] recipient = IntArrayPool.obtainBuffer(width * height);

        for (int i = 0; i < height; i++)
            for (int j = 0; j < width; j++) {
                // Source rows use stride pWidth, not width; this line and the next read the left
                // and right neighbours, the two after read above and below.
                int k2 = this.clampEdge(src[j + 0 + (i + 1) * pWidth]);
                int l2 = this.clampEdge(src[j + 2 + (i + 1) * pWidth]);
                int i3 = this.clampEdge(src[j + 1 + i * pWidth]);
                int j3 = this.clampEdge(src[j + 1 + (i + 2) * pWidth]);
                int k = this.clampEdge(src[j + 1 + (i + 1) * pWidth]);

                // a cell equal to all four neighbours is not an edge
                if (k == k2 && k == l2 && k == i3 && k == j3)
                    recipient[j + i * width] = 0xFFFFFFFF;
                else
                    recipient[j + i * width] = Biome.RIVER.biomeId;
            }
        return recipient;
    }

    /**
     * Values of 2 or more collapse to 2 or 3 by parity (5 becomes 3, 6 becomes 2), so such values
     * count as equal when their parity matches; values below 2 pass through unchanged.
     */
    private int clampEdge(int val) {
        return val >= 2 ? 2 + (val & 1) : val;
    }
}
