package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumberTag
{
    private byte value;

    ByteTag()
    {
    }

    public ByteTag(byte value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeByte(this.value);
    }

    @Override
    void read(DataInput input, int depth, BitBudget budget) throws IOException
    {
        budget.charge(8L);
        this.value = input.readByte();
    }

    @Override
    public byte getId()
    {
        return 1;
    }

    @Override
    public String toString()
    {
        return this.value + "b";
    }

    @Override
    public Tag copy()
    {
        return new ByteTag(this.value);
    }

    @Override
    public boolean equals(Object other)
    {
        return super.equals(other) && this.value == ((ByteTag)other).value;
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
        return this.value;
    }

    @Override
    public byte asByte()
    {
        return this.value;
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
