/*
 * The tag that closes a compound's entries: it has no payload, so read and write touch no bytes,
 * and id 0 marks its kind.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Marks the end of a compound's entries; it has no payload.
 */
public class EndTag extends Tag
{
    @Override
    void read(DataInput input, int depth, BitBudget budget) throws IOException
    {
    }

    @Override
    void write(DataOutput output) throws IOException
    {
    }

    @Override
    public byte getId()
    {
        return 0;
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
    }

    @Override
    public Tag copy()
    {
        // With no state to carry, a copy is just a fresh instance.
        return new EndTag();
    }
}
