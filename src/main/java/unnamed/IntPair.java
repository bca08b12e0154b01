/*
 * Holds an immutable pair of ints and maps each onto a 16-wide grid, where shifting by 4 gives a
 * cell's lowest coordinate, adding 8 gives its middle and adding 15 its highest. Positions are
 * built as Vec3 with left on x and right on z.
 */
package unnamed;

public class IntPair {

    public final int left;
    public final int right;
    private static final String CLASS_ID = "CL_00000133";
    private int cachedHash = 0;

    public IntPair(int left, int right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Puts left in the low 32 bits and right in the high 32; masking stops a negative left from
     * sign-filling the high half, so pack(-1, 0) is 0xFFFFFFFF.
     */
    public static long pack(int left, int right) {
        return (long)left & 0xFFFFFFFFL | ((long)right & 0xFFFFFFFFL) << 32;
    }

    @Override
    public int hashCode() {

        // The hash is computed once and kept, but a result of zero is recomputed on each call.
        if(cachedHash == 0) {
            cachedHash = ((left * 1664525 + 1013904223) ^ ((right ^ 0xdeadbeef) * 1664525 + 1013904223));
        }

        return cachedHash;

    }

    @Override
    public boolean equals(Object o) {

        if(this == o) {
            return true;
        } else if(!(o instanceof IntPair)) {
            return false;
        } else {

            IntPair c = (IntPair) o;
            return this.left == c.left && this.right == c.right;

        }

    }

    public int getLeftBase() {
        // For left = 2 this gives 32 + 8 = 40, the middle of the cell from 32 to 47.
        return (this.left << 4) + 8;
    }

    public int getRightBase() {
        return (this.right << 4) + 8;
    }

    public int getLeftShifted() {
        return this.left << 4;
    }

    public int getRightShifted() {
        return this.right << 4;
    }

    public int getLeftLimit() {
        return (this.left << 4) + 15;
    }

    public int getRightLimit() {
        return (this.right << 4) + 15;
    }

    public Vec3 createPosition(int x, int y, int z) {
        // x and z are offsets from the cell's lowest corner, while y is used as given.
        return new Vec3((this.left<<4)+x, y, (this.right<<4)+z);
    }

    public Vec3 createPositionAt(int y) {
        return new Vec3(getLeftBase(), y, getRightBase());
    }

    @Override
    public String toString() {
        return StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC") + this.left + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + this.right + StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC");
    }
}
