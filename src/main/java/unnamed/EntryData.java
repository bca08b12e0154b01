/*
 * Carries an entity id and a one-byte flag across a packet buffer as an int then a byte, so read
 * must keep write's order. lookup turns the stored id back into an entity of a given world.
 */
package unnamed;

public class EntryData implements Processor
{
    private int count;
    private byte flag;
    private static final String TYPE_ID = "CL_00001299";

    public EntryData()
    {
    }

    public EntryData(final AbstractAnimatedWidget widget, final byte flag)
    {
        this.count = widget.getId();
        this.flag  = flag;
    }

    @Override
    public void read(final PacketBuffer buf)
    {
        this.count = buf.readInt();
        this.flag  = buf.readByte();
    }

    @Override
    public void write(final PacketBuffer buf)
    {
        buf.writeInt(this.count);
        buf.writeByte(this.flag);
    }

    public void visit(final NodeVisitor2 visitor)
    {
        visitor.visit(this);
    }

    public AbstractAnimatedWidget lookup(final World2 world)
    {
        return world.getEntity(this.count);
    }

    public byte getFlag()
    {
        return this.flag;
    }

    @Override
    public void visit(final ValueVisitor2 visitor)
    {
        // The cast makes the call resolve to the NodeVisitor2 overload instead of recursing into
        // this method.
        this.visit((NodeVisitor2)visitor);
    }
}
