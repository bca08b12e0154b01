/*
 * Carries an index and a flags value copied from a StackCount. write sends the index as a VarInt,
 * then the flags as one byte, and read consumes them in that same order.
 */
package unnamed;

public class FlaggedIndex implements Processor {
    private int rawIndex;
    private int flags;
    private static final String CLASS_ID = "CL_00001321";

    public FlaggedIndex() {
    }

    public FlaggedIndex(int index, StackCount count) {
        rawIndex = index;
        flags = count.getCount();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(rawIndex);
        buf.writeByte(flags);
    }

    @Override
    public void read(PacketBuffer buf) {
        rawIndex = buf.readVarInt();
        // Because the byte is read as unsigned, flags comes back in the range 0 to 255.
        flags = buf.readUnsignedByte();
    }

    public void accept(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public int getRawIndex() {
        return rawIndex;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        // The visitor must also be a NodeVisitor2, or this cast throws ClassCastException.
        accept((NodeVisitor2) visitor);
    }
}
