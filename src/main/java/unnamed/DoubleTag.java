/*
 * Holds one double as a tag with id 6, writing and reading it as eight bytes through the data
 * streams and converting it to other numeric types by flooring first.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumberTag {
    private double value;
    private static final String ID = "CL_00001218";

    DoubleTag() {}

    public DoubleTag(double d) {
        value = d;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeDouble(value);
    }

    @Override
    void read(DataInput input, int depth, BitBudget budget) throws IOException {
        // Charges 64, the bit width of a double, against the budget before the eight bytes are
        // read.
        budget.charge(64L);
        value = input.readDouble();
    }

    @Override
    public byte getId() {
        return 6;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC")
                + value
                + StringDecoder.decode("MjNkZGI3NGNhZTg2ZjAwZDc3MWIwYjBiOGZjZTYxMDVhODNmSOSC");
    }

    @Override
    public Tag copy() {
        return new DoubleTag(value);
    }

    @Override
    public boolean equals(Object o) {
        if (super.equals(o)) {
            // The cast runs only after super.equals has returned true.
            DoubleTag c = (DoubleTag) o;
            return value == c.value;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(value);
        // Folds the 64-bit pattern into an int by XORing its high and low halves.
        return super.hashCode() ^ (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
    }

    @Override
    public long asLong() {
        // Math.floor rounds toward negative infinity, so -1.5 becomes -2 rather than -1.
        return (long) Math.floor(value);
    }

    @Override
    public int asInt() {
        return MathUtil.floor(value);
    }

    @Override
    public short asShort() {
        // Keeps only the low 16 bits of the floored value, so 70000.9 floors to 70000 and becomes
        // 4464.
        return (short) (MathUtil.floor(value) & 0xFFFF);
    }

    @Override
    public byte asByte() {
        // Keeps only the low 8 bits, so 300.5 floors to 300 and becomes 44.
        return (byte) (MathUtil.floor(value) & 0xFF);
    }

    @Override
    public double asDouble() {
        return value;
    }

    @Override
    public float asFloat() {
        return (float) value;
    }
}
