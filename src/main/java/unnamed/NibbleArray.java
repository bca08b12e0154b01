package unnamed;

public class NibbleArray {
    public final byte[] data;
    private final int shift;
    private final int limit;
    private static final String CLASS_ID = "CL_00000376";

    public NibbleArray(byte[] bytes, int shift) {
        this.data = bytes;
        this.shift = shift;
        this.limit = shift + 4;
    }

    public int getNibble(int x, int y, int z) {
        // The index packs x above z above y. y must stay below 1 << shift and z below 16, or the
        // fields overlap. Two nibbles share each byte.
        int index = x << this.limit | z << this.shift | y;
        int byteIndex = index >> 1;
        // even indices use the low four bits, odd indices the high four bits
        return (index & 1) == 0 ? this.data[byteIndex] & 0xf : this.data[byteIndex] >> 4 & 0xf;
    }
}
