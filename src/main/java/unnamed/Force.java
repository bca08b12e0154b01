/*
 * Packet payload holding an id, a data value and an item stack, which it writes to and reads from
 * a PacketBuffer and hands to a NodeVisitor2. Build it with values to send, or use the empty
 * constructor and then call read.
 */
package unnamed;

public class Force implements Processor
{
    private int id;
    private int data;
    private ItemStack stack;
    private static final String CLASS_ID = "CL_00001330";

    public Force(int id, int data, ItemStack stack) {
        this.id = id;
        this.data = data;
        this.stack = stack == null ? null : stack.copy();
    }

    public Force()
    {
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.id);
        buf.writeShort(this.data);
        buf.writeItemStack(this.stack);
    }

    @Override
    public void read(PacketBuffer buf) {
        // Fields must be read in the order write emits them: var-int id, short data, then item
        // stack.
        this.id = buf.readVarInt();
        this.data = buf.readShort();
        this.stack = buf.readItemStack();
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        visit((NodeVisitor2)visitor);
    }

    public void visit(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public ItemStack getStack() {
        return this.stack;
    }

    public int getId() {
        return this.id; }

    public int getData() {
        return this.data;
    }
}
