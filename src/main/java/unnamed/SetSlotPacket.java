/*
 * Carries a window id, slot id and item id as a packet, built from two widgets or left empty for
 * read to fill. Write emits the fields in the same order read expects. Visitors reach it through
 * visit, which routes to accept.
 */
package unnamed;

public class SetSlotPacket implements Processor
{
    private int windowId;
    private int slot;
    private int itemId;
    private static final String __OBFID = "CL_00001327";

    public SetSlotPacket() {}

    public SetSlotPacket(int windowId, AbstractAnimatedWidget slotWidget, AbstractAnimatedWidget itemWidget)
    {
        this.windowId = windowId;
        this.slot = slotWidget.getId();
        // A null item widget is stored as -1.
        this.itemId = itemWidget != null ? itemWidget.getId() : -1;
    }

    @Override
    public void read(PacketBuffer buffer)
    {
        this.slot = buffer.readInt();
        this.itemId = buffer.readInt();
        // Read unsigned, so the window id comes back in 0 to 255; this order must match write.
        this.windowId = buffer.readUnsignedByte();
    }

    @Override
    public void write(PacketBuffer buffer)
    {
        buffer.writeInt(this.slot);
        buffer.writeInt(this.itemId);
        buffer.writeByte(this.windowId);
    }

    public void accept(NodeVisitor2 visitor)
    {
        visitor.visit(this);
    }

    public int getWindowId()
    {
        return this.windowId;
    }

    public int getSlot()
    {
        return this.slot;
    }

    public int getItemId()
    {
        return this.itemId;
    }

    @Override
    public void visit(ValueVisitor2 visitor)
    {
        this.accept((NodeVisitor2)visitor);
    }
}
