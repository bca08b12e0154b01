/*
 * Produces a biome grid by copying the parent layer and sometimes turning an isolated cell into a
 * rare island biome. Each output cell checks its centre and four diagonal parent cells, and
 * reseeds the random source from its world coordinate, so the same seed and area give the same
 * result.
 */
package unnamed;

public class GenLayerSparseIsland extends LcgRandomSource {
    private static final String ID = "CL_00000552";

    public GenLayerSparseIsland(final long seed, final LcgRandomSource parentLayer){
        super(seed);
        this.parent = parentLayer;
    }

    @Override
    public int[] getInts(final int areaX, final int areaZ, final int width, final int depth){
        // Shifting the origin by one and growing width and depth by two gives every output cell a
        // full ring of neighbours; with width 4 the parent row stride k is 6.
        int i = areaX - 1;
        final int j = areaZ - 1;
        final int k = width + 2;
        final int parentDepth = depth + 2;
        final int[] aint = this.parent.getInts(i, j, k, parentDepth);
        final int[] aint2 = IntArrayPool.obtainBuffer(width * depth);

        for (int l = 0; l < depth; ++l)
        {
            for (int x = 0; x < width; ++x)
            {
                // Output cell (x, l) maps to parent cell (x+1, l+1), so for x=0, l=0, k=6 the
                // centre is index 7.
                final int topLeft = aint[x + 0 + (l + 0) * k];
                final int topRight = aint[x + 2 + (l + 0) * k];
                final int bottomLeft = aint[x + 0 + (l + 2) * k];
                final int bottomRight = aint[x + 2 + (l + 2) * k];
                final int center = aint[x + 1 + (l + 1) * k];
                this.initChunkSeed((long)(x + areaX), (long)(l + areaZ));

                // Short-circuiting means the random draw happens only when all five cells are 0;
                // then about 1 in 100 becomes a mushroom island.
                if (center == 0 && topLeft == 0 && topRight == 0 && bottomLeft == 0 && bottomRight == 0 && nextInt(100) == 0){
                    aint2[x + l * width] = Biome.RARE_ISLAND.biomeId;
                }else{
                    aint2[x + l * width] = center;
                }
            }
        }

        return aint2;
    }
}
