/*
 * Holds a string array that is serialized as a VarInt count followed by each string and read back
 * in that order, while visitor calls reach a NodeVisitor2.
 */
package unnamed;

public class StringArrayHolder implements Processor
{
    private String[] values;
    private static final String CLASS_ID = "CL_00001288";
    public StringArrayHolder() {}
    public StringArrayHolder(String[] values)
    {
        this.values = values;
    }
    @Override
    public void read(PacketBuffer buffer)
    {
        // A zero count yields an empty array.
        this.values = new String[buffer.readVarInt()];
        for (int i = 0; i < this.values.length; ++i)
        {
            this.values[i] = buffer.readString(32767);
        }
    }
    @Override
    public void write(PacketBuffer buffer)
    {
        // values must be set first, because the no-argument constructor leaves it null.
        buffer.writeVarInt(this.values.length);
        for (String value : this.values)
        {
            buffer.writeString(value);
        }
    }
    public void accept(NodeVisitor2 visitor)
    {
        visitor.visit(this);
    }
    public String[] getValues()
    {
        return this.values;
    }
    @Override
    public void visit(ValueVisitor2 visitor)
    {
        // A visitor that does not implement NodeVisitor2 fails the cast.
        this.accept((NodeVisitor2) visitor);
    }
}
