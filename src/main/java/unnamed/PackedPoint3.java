/*
 * Represents an integer 3D grid cell whose coordinates are packed into one int key, which serves
 * as its hash. Distances are computed as floats from the coordinate differences. Equality checks
 * the key and all three coordinates. The index, cost, key and parent fields are mutable, and the
 * class itself writes none of them beyond the index's initial value.
 */
package unnamed;

public class PackedPoint3 {
    public final int cellX;
    public final int cellY;
    public final int cellZ;
    private final int packedKey;

    int cachedIndex = -1;
    float gCost;
    float hCost;
    float key;
    PackedPoint3 parent;
    public boolean isIndexed;
    private static final String CLASS_ID = "CL_00000574";

    public PackedPoint3(int cellX, int cellY, int cellZ) {
        this.cellX = cellX;
        this.cellY = cellY;
        this.cellZ = cellZ;
        this.packedKey = pack(cellX, cellY, cellZ);
    }

    // Packs the cell coordinates into a single int key, keeping the signs of x and z.
    public static int pack(int x, int y, int z) {
        // Example: pack(1, 2, 3) gives 2 | 256 | 50331648 = 50331906; y keeps only its low 8 bits.
        return (y & 0xFF) | ((x & 0x7FFF) << 8) | ((z & 0x7FFF) << 24) | (x < 0 ? 0x80000000 : 0) | (z < 0 ? 0x8000 : 0);
    }

    public float distanceTo(PackedPoint3 other) {
        float dx = other.cellX - this.cellX;
        float dy = other.cellY - this.cellY;
        float dz = other.cellZ - this.cellZ;
        return MathUtil.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float distanceSquaredTo(PackedPoint3 other) {
        float dx = other.cellX - this.cellX;
        float dy = other.cellY - this.cellY;
        float dz = other.cellZ - this.cellZ;
        // Skips the square root, so it suits comparisons where only the order of distances
        // matters.
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PackedPoint3)) return false;
        PackedPoint3 other = (PackedPoint3) o;
        // The coordinates are compared as well, so two cells whose packed keys coincide are still
        // unequal.
        return this.packedKey == other.packedKey
                && this.cellX == other.cellX && this.cellY == other.cellY && this.cellZ == other.cellZ;
    }

    @Override
    public int hashCode() {
        return packedKey;
    }

    public boolean isIndexed() {
        // A cachedIndex of -1, its initial value, counts as not indexed; this reads cachedIndex,
        // not the isIndexed field.
        return cachedIndex >= 0;
    }

    @Override
    public String toString() {
        return cellX + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + cellY + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + cellZ;
    }
}
