/*
 * Holds a three-field header that is read from and written to a packet buffer in a fixed order,
 * and passes visitor calls to a node visitor.
 */
package unnamed;

public class HeaderPacket implements Processor
{
	private int type;
	private int size;
	private int offset;

	private static final String CLASS_ID = "CL_00001295";

	public HeaderPacket()
	{
	}

	public HeaderPacket(int type, int size, int offset)
	{
		this.type = type;
		this.size = size;
		this.offset = offset;
	}

	public void accept(NodeVisitor2 c)
	{
		c.visit(this);
	}

	@Override
	public void read(PacketBuffer c)
	{
		// Reads one unsigned byte, then two shorts, the same order write uses.
		this.type = c.readUnsignedByte();
		this.size = c.readShort();
		this.offset = c.readShort();
	}

	@Override
	public void write(PacketBuffer c)
	{
		c.writeByte(this.type);
		c.writeShort(this.size);
		c.writeShort(this.offset);
	}

	public int getType()
	{
		return this.type;
	}

	public int getSize()
	{
		return this.size;
	}

	public int getOffset()
	{
		return this.offset;
	}

	@Override
	public void visit(ValueVisitor2 c)
	{
		// Delegates to accept, so the argument must also be a NodeVisitor2.
		accept((NodeVisitor2)c);
	}
}
