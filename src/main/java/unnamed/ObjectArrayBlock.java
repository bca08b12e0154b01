/*
 * Holds a tag and an array of item stacks and moves them to and from a packet buffer. The wire
 * format is an unsigned byte tag, a short count, then each stack in array order. Read and write
 * must keep that same order. Visitors reach the block through a cast to the node-visitor type.
 */
package unnamed;

import java.util.List;

public class ObjectArrayBlock implements Processor {

    private int tag;
    private ItemStack[] items;
    private static final String CLASS_ID = "CL_00001294";

    public ObjectArrayBlock() {
    }

    /**
     * Each non-null stack is stored as its copy() result, and null entries stay null at the same
     * index.
     */
    public ObjectArrayBlock(final int div, final List<ItemStack> list) {
        this.tag = div;
        this.items = new ItemStack[list.size()];
        for (int i = 0; i < this.items.length; ++i) {
            final ItemStack itemStack = list.get(i);
            this.items[i] = ((itemStack == null) ? null : itemStack.copy());
        }
    }

    @Override
    public void read(final PacketBuffer buf) {
        this.tag = buf.readUnsignedByte();
        // The count is read as a signed short and sets the array size before the stacks are read.
        final short len = buf.readShort();
        this.items = new ItemStack[len];
        for (int i = 0; i < len; ++i) {
            this.items[i] = buf.readItemStack();
        }
    }

    @Override
    public void write(final PacketBuffer buf) {
        buf.writeByte(this.tag);
        // Writing the length as a short mirrors read, which expects this count before the stacks.
        buf.writeShort(this.items.length);
        for (final ItemStack itemStack : this.items) {
            buf.writeItemStack(itemStack);
        }
    }

    public void acceptVisitor(final NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public int getTag() {
        return this.tag;
    }

    public ItemStack[] getItems() {
        return this.items;
    }

    // Delegates to the node-visitor overload.
    @Override
    public void visit(final ValueVisitor2 visitor) {
        // The cast throws ClassCastException when the visitor is not also a NodeVisitor2.
        this.acceptVisitor((NodeVisitor2) visitor);
    }
}
