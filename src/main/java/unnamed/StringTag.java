/*
 * A tag holding one string, with id 8, written and read as modified UTF-8 through
 * DataOutput.writeUTF and DataInput.readUTF. Reading charges the budget by the length of the
 * string read. copy builds a new tag with the same value, and equals and hashCode add the value to
 * Tag's own checks.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringTag extends Tag
{
    private String value;

    public StringTag()
    {
        this.value = "";
    }

    public StringTag(String value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        // writeUTF throws UTFDataFormatException when the encoded value is longer than 65535
        // bytes.
        output.writeUTF(this.value);
    }

    @Override
    void read(DataInput input, int depth, BitBudget budget) throws IOException
    {
        // The string is read first and its length then sets the charge: for example, ten chars
        // charge 160.
        this.value = input.readUTF();
        // each char is held in 16 bits
        budget.charge(16L * this.value.length());
    }

    @Override
    public byte getId()
    {
        return 8;
    }

    /**
     * Quotes the value and escapes its quotes, the form the tag text parser reads back.
     */
    @Override
    public String toString()
    {
        // Only double quotes are escaped, so a"b becomes "a\"b" and backslashes are left as they
        // are.
        return "\"" + this.value.replace("\"", "\\\"") + "\"";
    }

    @Override
    public Tag copy()
    {
        return new StringTag(this.value);
    }

    @Override
    public boolean isEmpty()
    {
        return this.value.isEmpty();
    }

    @Override
    public boolean equals(Object other)
    {
        return super.equals(other) && this.value.equals(((StringTag)other).value);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() ^ this.value.hashCode();
    }

    @Override
    protected String describe()
    {
        return this.value;
    }
}
