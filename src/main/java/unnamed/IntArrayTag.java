/*
 * write emits the length and then each element through DataOutput.writeInt, which writes four
 * big-endian bytes per int. read mirrors that order exactly. equals and hashCode combine the base
 * Tag's result with the array contents.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayTag extends Tag
{
    private int[] value;

    IntArrayTag()
    {
    }

    public IntArrayTag(int[] value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeInt(this.value.length);

        for (int i : this.value)
        {
            output.writeInt(i);
        }
    }

    @Override
    void read(DataInput input, int depth, BitBudget budget) throws IOException
    {
        // The charge uses a long product, 32 bits per int, so a length of 1,000,000 costs
        // 32,000,000 without int overflow.
        int length = input.readInt();
        // charged before the array is made, so a huge length fails here
        budget.charge(32L * length);
        this.value = new int[length];

        for (int i = 0; i < length; ++i)
        {
            this.value[i] = input.readInt();
        }
    }

    @Override
    public byte getId()
    {
        return 11;
    }

    /**
     * Lists the values the way the tag text parser reads an int array back.
     */
    @Override
    public String toString()
    {
        StringBuilder text = new StringBuilder("[");

        for (int i : this.value)
        {
            text.append(i).append(',');
        }

        return text.append(']').toString();
    }

    @Override
    public Tag copy()
    {
        // Cloning gives the copy its own array, so later writes to one tag do not show in the
        // other.
        return new IntArrayTag(this.value.clone());
    }

    @Override
    public boolean equals(Object other)
    {
        // Arrays.equals compares element by element, so tags holding equal contents in different
        // arrays are equal.
        return super.equals(other) && Arrays.equals(this.value, ((IntArrayTag)other).value);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() ^ Arrays.hashCode(this.value);
    }

    public int[] asIntArray()
    {
        // Returns the backing array itself, so writing into it changes this tag.
        return this.value;
    }
}
