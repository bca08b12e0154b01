package unnamed;

import com.google.common.base.Objects;

/**
 * Immutable integer position with three coordinates.
 */
public class BlockPos2 implements Comparable {
    public static final BlockPos2 ORIGIN = new BlockPos2(0, 0, 0);
    private final int logger;
    private final int ResourceLocation3;
    private final int classId;
    private static final String LEGACY_ID = "CL_00002315";

    public BlockPos2(int i, int j, int k) {
        this.logger = i;
        this.ResourceLocation3 = j;
        this.classId = k;
    }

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
            return this.logger() != c.logger() ? false : (this.ResourceLocation3() != c.ResourceLocation3() ? false : this.classId() == c.classId());
        }
    }

    @Override
    public int hashCode() {
        // Equal positions hash equally because the hash uses the same three fields as equals. For
        // example, (1,2,3) gives (2 + 3*31)*31 + 1 = 2946.
        return (this.ResourceLocation3() + this.classId() * 31) * 31 + this.logger();
    }

    // Orders by the second coordinate, then the third, then the first.
    public int compareCoords(BlockPos2 c) {
        return this.ResourceLocation3() == c.ResourceLocation3() ? (this.classId() == c.classId() ? this.logger() - c.logger() : this.classId() - c.classId()) : this.ResourceLocation3() - c.ResourceLocation3();
    }

    public int logger() {
        return this.logger;
    }

    public int ResourceLocation3() {
        return this.ResourceLocation3;
    }

    public int classId() {
        return this.classId;
    }

    public BlockPos2 cross(BlockPos2 c) {
        // This is the cross product of two integer vectors. For example, (1,0,0) crossed with
        // (0,1,0) gives (0,0,1).
        return new BlockPos2(this.ResourceLocation3() * c.classId() - this.classId() * c.ResourceLocation3(), this.classId() * c.logger() - this.logger() * c.classId(), this.logger() * c.ResourceLocation3() - this.ResourceLocation3() * c.logger());
    }

    /**
     * The result is a squared distance, with no square root. For example, (0,0,0) to (1,2,2) gives
     * 9.
     */
    public double distanceSq(double d0, double d1, double d2) {
        double d3 = this.logger() - d0;
        double d4 = this.ResourceLocation3() - d1;
        double d5 = this.classId() - d2;
        return d3 * d3 + d4 * d4 + d5 * d5;
    }

    public double distanceSqCentered(double d0, double d1, double d2) {
        // Adding 0.5 on each axis measures from the cell's centre rather than its corner. For
        // example, (0,0,0) to (0.5,0.5,0.5) gives 0.
        double d3 = this.logger() + 0.5 - d0;
        double d4 = this.ResourceLocation3() + 0.5 - d1;
        double d5 = this.classId() + 0.5 - d2;
        return d3 * d3 + d4 * d4 + d5 * d5;
    }

    public double distanceSq(BlockPos2 c) {
        return this.distanceSq(c.logger(), c.ResourceLocation3(), c.classId());
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add(StringCipher.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), this.logger()).add(StringCipher.decode("NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC"), this.ResourceLocation3()).add(StringCipher.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"), this.classId()).toString();
    }

    @Override
    public int compareTo(Object object) {
        // An argument that is not a BlockPos2 throws ClassCastException.
        return this.compareCoords((BlockPos2) object);
    }
}
