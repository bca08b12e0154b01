package unnamed;

public class SerializedRecord implements Processor
{
    private int type;
    private short count;
    private boolean active;
    private static final String CLASS_ID = "CL_00001351";

    public SerializedRecord()
    {
    }

    public SerializedRecord(final int typeIn, final short amountIn, final boolean cancelledIn)
    {
        this.type = typeIn;
        this.count = amountIn;
        this.active = cancelledIn;
    }

    public void accept(final NodeVisitor id)
    {
        id.visit(this);
    }

    @Override
	public void read(final PacketBuffer buf)
    {
        // Fields are taken in the order byte, short, byte, the same order write() writes them. So
        // type survives only within -128..127, and any nonzero flag byte means active.
        this.type = buf.readByte();
        this.count = buf.readShort();
        this.active = (buf.readByte() != 0);
    }

    @Override
	public void write(final PacketBuffer buf)
    {
        buf.writeByte(this.type);
        buf.writeShort(this.count);
        buf.writeByte(this.active ? 1 : 0);
    }

    public int getType()
    {
        return this.type;
    }

    public short getCount()
    {
        return this.count;
    }

    @Override
	public void visit(final ValueVisitor2 id)
    {
        // The cast fails unless id is also a NodeVisitor.
        this.accept((NodeVisitor)id);
    }
}
