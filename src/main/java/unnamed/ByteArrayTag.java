package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayTag extends Tag
{
    private byte[] value;

    ByteArrayTag()
    {
    }

    public ByteArrayTag(byte[] value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeInt(this.value.length);
        output.write(this.value);
    }

    @Override
    void read(DataInput input, int depth, BitBudget budget) throws IOException
    {
        int length = input.readInt();
        // charged before the array is made, so a huge length fails here
        budget.charge(8L * length);
        this.value = new byte[length];
        input.readFully(this.value);
    }

    @Override
    public byte getId()
    {
        return 7;
    }

    @Override
    public String toString()
    {
        return "[" + this.value.length + " bytes]";
    }

    @Override
    public Tag copy()
    {
        return new ByteArrayTag(this.value.clone());
    }

    @Override
    public boolean equals(Object other)
    {
        return super.equals(other) && Arrays.equals(this.value, ((ByteArrayTag)other).value);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() ^ Arrays.hashCode(this.value);
    }

    public byte[] asByteArray()
    {
        return this.value;
    }
}
