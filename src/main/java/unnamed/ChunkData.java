/*
 * Holds a vertex buffer writer, an int array, a count, a seed and a palette, all fixed at
 * construction and read through getters.
 */
package unnamed;

public class ChunkData {
    private final int[] data;
    private final int count;
    private final int seed;
    private final IndexedItemList palette;
    private static final String CLASS_ID = "CL_00002568";

    final VertexBufferWriter writer;

    public ChunkData(VertexBufferWriter writer, int[] data, int count, int seed, IndexedItemList palette) {
        this.writer = writer;
        this.data = data;
        this.count = count;
        this.seed = seed;
        this.palette = palette;
    }

    /**
     * Returns the stored array itself, so caller changes show here.
     */
    public int[] getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public int getSeed() {
        return seed;
    }

    public IndexedItemList getPalette() {
        return palette;
    }
}
