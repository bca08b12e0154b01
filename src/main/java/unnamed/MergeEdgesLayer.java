/*
 * Smooths a grid of integers from a parent source. Each output cell checks its four direct
 * neighbours in the parent grid and takes a value from an opposite pair that agrees. Results fill
 * an IntArrayPool buffer row by row.
 */
package unnamed;

public class MergeEdgesLayer extends LcgRandomSource {
    private static final String ID = "CL_00000569";
    
    public MergeEdgesLayer (final long seed, final LcgRandomSource source) {
        super(seed);
        this.parent = source;
    }
    
    @Override
    public int[] getInts (final int x, final int z, final int width, final int height) {
        final int parentX = x - 1;
        final int parentZ = z - 1;
        // The one-cell border on each side lets every output cell read all four neighbours; a 4x4
        // request asks the parent for 6x6 starting at x-1, z-1.
        final int parentWidth = width + 2;
        final int parentHeight = height + 2;
        final int[] values = this.parent.getInts(parentX, parentZ, parentWidth, parentHeight);
        final int[] results = IntArrayPool.obtainBuffer(width * height);
        for (int row = 0; row < height; ++row) {
            for (int column = 0; column < width; ++column) {
                final int west = values[column + 0 + (row + 1) * parentWidth];
                final int east = values[column + 2 + (row + 1) * parentWidth];
                final int north = values[column + 1 + (row + 0) * parentWidth];
                final int south = values[column + 1 + (row + 2) * parentWidth];
                int center = values[column + 1 + (row + 1) * parentWidth];
                if (west == east && north == south) {
                    // Seeding by world coordinates makes the west-or-north choice repeat for a
                    // given seed and cell, whatever window is requested.
                    this.initChunkSeed((long) (column + x), (long) (row + z));
                    center = ((this.nextInt(2) == 0) ? west : north);
                }
                else {
                    // Here at most one pair agrees, so center takes that pair's value, or keeps
                    // the parent's own value if neither agrees.
                    if (west == east) {
                        center = west;
                    }
                    if (north == south) {
                        center = north;
                    }
                }
                results[column + row * width] = center;
            }
        }
        return results;
    }
}
