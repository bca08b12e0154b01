/*
 * Stores int values in a width-by-depth-by-height box addressed by world coordinates minus a
 * movable origin, with -1 marking empty cells. Writes go through getCell then setCell: the lookup
 * records a cell, and setCell writes to the cell looked up last.
 */
package unnamed;

public class Grid3D {
    private int width = 18;
    private int depth = 128;
    private int height = 18;
    private int originX = 0;
    private int originY = 0;
    private int originZ = 0;
    /**
     * Indexed [x][y][z] in origin-relative coordinates.
     */
    private int[][][] cells = null;
    private int[] cachedColumn = null;
    private int cachedIndex = 0;

    public Grid3D(int width, int depth, int height) {
        this.width = width;
        this.depth = depth;
        this.height = height;
        this.cells = new int[width][depth][height];
        clearCells();
    }

    public void clearCells() {
        for(int x = 0; x < width; x++) {
            int[][] plane = cells[x];

            for(int y = 0; y < depth; y++) {
                int[] column = plane[y];

                for (int z = 0; z < height; z++) {
                    column[z] = -1;
                }
            }
        }
    }

    public void setOrigin(int originX, int originY, int originZ) {
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        // Stored values belong to the old origin, so every cell is reset to -1.
        clearCells();
    }

    // Remembers the looked-up cell so that setCell writes to it.
    public int getCell(int x, int y, int z) {
        try {
            // With originX 10, x 12 maps to plane index 2.
            cachedColumn = this.cells[x - this.originX][y - this.originY];
            cachedIndex = z - this.originZ;
            return cachedColumn[cachedIndex];
        }
        catch(ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            // Out-of-range lookups read as -1, like an empty cell.
            return -1;
        }
    }

    public void setCell(int value) {
        try {
            cachedColumn[cachedIndex] = value;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
