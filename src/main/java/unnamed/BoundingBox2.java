package unnamed;

/**
 * A whole-number box of blocks, min and max corners both inside, used by structures and their
 * pieces.
 */
public class BoundingBox2 {
    public int minX;
    public int minY;
    public int minZ;
    public int maxX;
    public int maxY;
    public int maxZ;

    public BoundingBox2(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** A box over the columns minX..maxX, minZ..maxZ, heights 1..512 (a range chosen for this build). */
    public BoundingBox2(int minX, int minZ, int maxX, int maxZ) {
        this(minX, 1, minZ, maxX, 512, maxZ);
    }

    public BoundingBox2(int[] a) {
        this(a[0], a[1], a[2], a[3], a[4], a[5]);
    }

    /** A box holding nothing, which encompass grows into the union of the boxes given to it. */
    public static BoundingBox2 createEmpty() {
        return new BoundingBox2(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * The box of a piece sizeX wide, sizeY high and sizeZ deep that starts at (x, y, z) and runs
     * towards facing; the offsets shift it, offX across and offZ along facing.
     */
    public static BoundingBox2 createBox(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
        int y0 = y + offY, y1 = y + offY + sizeY - 1;
        switch (facing) {
            case NORTH:
                return new BoundingBox2(x + offX, y0, z - sizeZ + 1 + offZ, x + sizeX - 1 + offX, y1, z + offZ);
            case SOUTH:
                return new BoundingBox2(x + offX, y0, z + offZ, x + sizeX - 1 + offX, y1, z + sizeZ - 1 + offZ);
            case WEST:
                return new BoundingBox2(x - sizeZ + 1 + offZ, y0, z + offX, x + offZ, y1, z + sizeX - 1 + offX);
            case EAST:
                return new BoundingBox2(x + offZ, y0, z + offX, x + sizeZ - 1 + offZ, y1, z + sizeX - 1 + offX);
            default:
                return new BoundingBox2(x + offX, y0, z + offZ, x + sizeX - 1 + offX, y1, z + sizeZ - 1 + offZ);
        }
    }

    public boolean intersects(BoundingBox2 o) {
        return this.maxX >= o.minX && this.minX <= o.maxX && this.maxZ >= o.minZ && this.minZ <= o.maxZ
                && this.maxY >= o.minY && this.minY <= o.maxY;
    }

    /** Whether the columns minX..maxX, minZ..maxZ meet this box. */
    public boolean intersects(int minX, int minZ, int maxX, int maxZ) {
        return this.maxX >= minX && this.minX <= maxX && this.maxZ >= minZ && this.minZ <= maxZ;
    }

    /** Grows this box to hold o as well. */
    public void encompass(BoundingBox2 o) {
        this.minX = Math.min(this.minX, o.minX);
        this.minY = Math.min(this.minY, o.minY);
        this.minZ = Math.min(this.minZ, o.minZ);
        this.maxX = Math.max(this.maxX, o.maxX);
        this.maxY = Math.max(this.maxY, o.maxY);
        this.maxZ = Math.max(this.maxZ, o.maxZ);
    }

    public void offset(int x, int y, int z) {
        this.minX += x;
        this.minY += y;
        this.minZ += z;
        this.maxX += x;
        this.maxY += y;
        this.maxZ += z;
    }

    public boolean contains(BlockPos2 pos) {
        return pos.getX() >= this.minX && pos.getX() <= this.maxX && pos.getZ() >= this.minZ && pos.getZ() <= this.maxZ
                && pos.getY() >= this.minY && pos.getY() <= this.maxY;
    }

    public int getXSize() {
        return this.maxX - this.minX + 1;
    }

    public int getYSize() {
        return this.maxY - this.minY + 1;
    }

    public int getZSize() {
        return this.maxZ - this.minZ + 1;
    }

    public IntArrayTag createTag() {
        return new IntArrayTag(new int[]{this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ});
    }

    /** = contains (the chest corridor's name, StructureVillagePiece). */
    public boolean isSolid(BlockPos2 pos) {
        return this.contains(pos);
    }
}
