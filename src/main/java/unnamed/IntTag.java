/*
 * Holds one 32-bit int tag value with type id 3. write stores it as four bytes through DataOutput.
 * read charges the bit budget first, then reads the value back. The numeric getters widen the
 * value, or narrow it to its low bits.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends NumberTag
{
    private int value;

    IntTag()
    {
    }

    public IntTag(int value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeInt(this.value);
    }

    @Override
    void read(DataInput input, int depth, BitBudget budget) throws IOException
    {
        // The charge is made before the int is read.
        budget.charge(32L);
        this.value = input.readInt();
    }

    @Override
    public byte getId()
    {
        return 3;
    }

    @Override
    public String toString()
    {
        return String.valueOf(this.value);
    }

    @Override
    public Tag copy()
    {
        return new IntTag(this.value);
    }

    @Override
    public boolean equals(Object other)
    {
        return super.equals(other) && this.value == ((IntTag)other).value;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() ^ this.value;
    }

    @Override
    public long asLong()
    {
        return this.value;
    }

    @Override
    public int asInt()
    {
        return this.value;
    }

    @Override
    public short asShort()
    {
        // Keeps the low 16 bits. For example, 70000 (0x11170) becomes 0x1170, which is 4464.
        return (short)(this.value & 0xFFFF);
    }

    @Override
    public byte asByte()
    {
        // Keeps only the low 8 bits. For example, 300 becomes 44.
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
        return this.value;
    }
}
