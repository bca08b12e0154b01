/*
 * Holds three int coordinates fixed at construction and offers value equality, a hash, a total
 * order, vector subtraction, a cross product and squared distances. equals, hashCode and compareTo
 * all read the coordinates through the getters, so positions with equal coordinates are equal,
 * hash alike and compare as 0.
 */
package unnamed;

import com.google.common.base.Objects;

/**
 * Immutable integer position with three coordinates.
 */
public class BlockPos2 implements Comparable {
    /**
     * Shared instance at (0, 0, 0); every field is final, so it cannot be altered after creation.
     */
    public static final BlockPos2 ORIGIN = new BlockPos2(0, 0, 0);
    private final int logger;
    private final int ResourceLocation3;
    private final int classId;
    private static final String LEGACY_ID = "CL_00002315";

    /**
     * Stores i, j and k as the values later returned by getX, getY and getZ respectively.
     */
    public BlockPos2(int i, int j, int k) {
        this.logger = i;
        this.ResourceLocation3 = j;
        this.classId = k;
    }

    /**
     * Passes each double coordinate through MathUtil.floor before delegating to the int
     * constructor.
     */
    public BlockPos2(double x, double y, double z) {
        this(MathUtil.floor(x), MathUtil.floor(y), MathUtil.floor(z));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BlockPos2)) {
            return false;
        } else {
            BlockPos2 c = (BlockPos2)object;
            // Checks the first coordinate first and stops at the first mismatch; only a match on
            // all three returns true.
            return this.getX() != c.getX() ? false : (this.getY() != c.getY() ? false : this.getZ() == c.getZ());
        }
    }

    @Override
    public int hashCode() {
        // Folds the coordinates with multiplier 31: (1, 2, 3) gives (2 + 3*31)*31 + 1 = 2946.
        return (this.getY() + this.getZ() * 31) * 31 + this.getX();
    }

    // Orders by the second coordinate, then the third, then the first.
    public int compareCoords(BlockPos2 c) {
        // Returns the difference of the first differing coordinate in that order; (5, 1, 2)
        // against (0, 1, 7) gives 2 - 7 = -5 because the second coordinates tie.
        return this.getY() == c.getY() ? (this.getZ() == c.getZ() ? this.getX() - c.getX() : this.getZ() - c.getZ()) : this.getY() - c.getY();
    }

    public int getX() {
        return this.logger;
    }

    public int getY() {
        return this.ResourceLocation3;
    }

    public int getZ() {
        return this.classId;
    }

    /** This position minus c, coordinate by coordinate. */
    public BlockPos2 subtract(BlockPos2 c) {
        return new BlockPos2(this.getX() - c.getX(), this.getY() - c.getY(), this.getZ() - c.getZ());
    }

    public BlockPos2 cross(BlockPos2 c) {
        // Cross product of the two coordinate vectors; (1, 0, 0) cross (0, 1, 0) gives (0, 0, 1).
        return new BlockPos2(this.getY() * c.getZ() - this.getZ() * c.getY(), this.getZ() * c.getX() - this.getX() * c.getZ(), this.getX() * c.getY() - this.getY() * c.getX());
    }

    public double distanceSq(double d0, double d1, double d2) {
        double d3 = this.getX() - d0;
        double d4 = this.getY() - d1;
        double d5 = this.getZ() - d2;
        return d3 * d3 + d4 * d4 + d5 * d5;
    }

    /**
     * Measures from the cell center, offset 0.5 on each axis; from (0, 0, 0) to the point (0, 0,
     * 0) gives 0.75.
     */
    public double distanceSqCentered(double d0, double d1, double d2) {
        double d3 = this.getX() + 0.5 - d0;
        double d4 = this.getY() + 0.5 - d1;
        double d5 = this.getZ() + 0.5 - d2;
        return d3 * d3 + d4 * d4 + d5 * d5;
    }

    public double distanceSq(BlockPos2 c) {
        // Measures from this position's corner to c's integer coordinates, not to its center.
        return this.distanceSq(c.getX(), c.getY(), c.getZ());
    }

    @Override
    public String toString() {
        // Labels each coordinate with a string returned by StringDecoder.decode.
        return Objects.toStringHelper(this).add(StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), this.getX()).add(StringDecoder.decode("NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC"), this.getY()).add(StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"), this.getZ()).toString();
    }

    @Override
    public int compareTo(Object object) {
        // Casts the argument to BlockPos2, so an argument of any other type throws
        // ClassCastException.
        return this.compareCoords((BlockPos2) object);
    }
}
