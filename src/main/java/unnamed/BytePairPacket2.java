/*
 * Moves two int values through a PacketBuffer using readByte and writeByte, with getters to expose
 * them; visit hands this object to a NodeVisitor through accept.
 */
package unnamed;

public class BytePairPacket2 implements Processor
{
	private int primaryByte;
	private int secondaryByte;
	private static final String CLASS_ID = "CL_00001352";

	public BytePairPacket2() {}

	public BytePairPacket2(int primary, int secondary)
	{
		this.primaryByte = primary;
		this.secondaryByte = secondary;
	}

	public void accept(NodeVisitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public void read(PacketBuffer buffer)
	{
		// Reads must follow write's order, primary then secondary, or the two values swap.
		this.primaryByte = buffer.readByte();
		this.secondaryByte = buffer.readByte();
	}

	@Override
	public void write(PacketBuffer buffer)
	{
		buffer.writeByte(this.primaryByte);
		buffer.writeByte(this.secondaryByte);
	}

	public int getPrimaryByte()
	{
		return this.primaryByte;
	}

	public int getSecondaryByte()
	{
		return this.secondaryByte;
	}

	@Override
	public void visit(ValueVisitor2 visitor)
	{
		// The cast throws ClassCastException unless the visitor also implements NodeVisitor.
		accept((NodeVisitor) visitor);
	}
}
