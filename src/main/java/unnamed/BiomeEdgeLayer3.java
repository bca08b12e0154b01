/*
 * Derives each output cell from the parent layer's value at the same position: zero stays zero,
 * and any other value becomes 4, 3 or 1 from a random roll seeded by the cell's world coordinates.
 */
package unnamed;

public class BiomeEdgeLayer3 extends LcgRandomSource {
    private static final String classId = "CL_00000553";


    public BiomeEdgeLayer3(long seed, LcgRandomSource parentLayer) {
        super(seed);
        this.parent = parentLayer;
    }


    @Override
    public int[] getInts(int areaX, int areaZ, int width, int height) {
        // The parent area is padded by one cell per side, so output (x, z) reads the center at
        // parent index 1 + x + (z + 1) * parentWidth.
        int parentX = areaX - 1;
        int parentZ = areaZ - 1;
        int parentWidth = width + 2;
        int parentHeight = height + 2;
        int[] parentValues = this.parent.getInts(parentX, parentZ, parentWidth, parentHeight);
        int[] result = IntArrayPool.obtainBuffer(width * height);

        for (int z = 0; z < height; ++z) {
            for (int x = 0; x < width; ++x) {
                int center = parentValues[1 + x + (z + 1) * parentWidth];
                // Seeding from absolute coordinates makes each cell's roll repeatable for any
                // requested area.
                this.initChunkSeed((long) (x + areaX), (long) (z + areaZ));

                if (center == 0) {
                    result[x + z * width] = 0;
                } else {
                    // Roll 0 gives 4 and roll 1 gives 3, one chance in six each; rolls 2 to 5 give
                    // 1.
                    int roll = this.nextInt(6);
                    int value;

                    if (roll == 0) {
                        value = 4;
                    } else if (roll <= 1) {
                        value = 3;
                    } else {
                        value = 1;
                    }

                    result[x + z * width] = value;
                }
            }
        }

        return result;
    }
}
