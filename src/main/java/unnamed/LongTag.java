/*
 * Tag holding one signed 64-bit number, written and read as eight big-endian bytes through
 * DataOutput and DataInput. Reading first charges 64 to the budget; the narrowing accessors keep
 * only the low bits.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumberTag
{
    private long value;

    LongTag()
    {
    }

    public LongTag(long value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeLong(this.value);
    }

    @Override
    void read(DataInput input, int depth, BitBudget budget) throws IOException
    {
        budget.charge(64L);
        this.value = input.readLong();
    }

    @Override
    public byte getId()
    {
        return 4;
    }

    @Override
    public String toString()
    {
        // For example, 5 prints as 5L.
        return this.value + "L";
    }

    @Override
    public Tag copy()
    {
        return new LongTag(this.value);
    }

    @Override
    public boolean equals(Object other)
    {
        return super.equals(other) && this.value == ((LongTag)other).value;
    }

    @Override
    public int hashCode()
    {
        // Folds the high 32 bits into the low ones, as Long.hashCode does, then mixes in the base
        // hash.
        return super.hashCode() ^ (int)(this.value ^ this.value >>> 32);
    }

    @Override
    public long asLong()
    {
        return this.value;
    }

    @Override
    public int asInt()
    {
        return (int)this.value;
    }

    @Override
    public short asShort()
    {
        // Keeps the low 16 bits, so 0x12345 becomes 0x2345.
        return (short)(this.value & 0xFFFF);
    }

    @Override
    public byte asByte()
    {
        return (byte)(this.value & 0xFF);
    }

    @Override
    public double asDouble()
    {
        return this.value;
    }

    @Override
    public float asFloat()
    {
        // A float holds 24 significant bits, so values beyond 2^24 may be rounded.
        return this.value;
    }
}
