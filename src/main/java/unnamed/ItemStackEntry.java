/*
 * Pairs a position with the block state that World2 reports at that position when the entry is
 * built. write sends the position as a Vec3, then the state as a VarInt id, and read maps that id
 * back through Box.
 */
package unnamed;

public class ItemStackEntry implements Processor {
    private Vec3 item;
    private KeyedStore stack;
    private static final String CLASS_ID = "CL_00001287";

    public ItemStackEntry() {
    }

    public ItemStackEntry(World2 world, Vec3 pos) {
        item = pos;
        stack = world.getBlockState(pos);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVec3(item);
        buf.writeVarInt(Box.getStateId(stack));
    }

    @Override
    public void read(PacketBuffer buf) {
        item = buf.readVec3();
        stack = Box.getStateById(buf.readVarInt());
    }

    public void accept(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public KeyedStore getStack() {
        return stack;
    }

    public Vec3 getItem() {
        return item;
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        // The visitor must also be a NodeVisitor2, or this cast throws ClassCastException.
        accept((NodeVisitor2) visitor);
    }
}
