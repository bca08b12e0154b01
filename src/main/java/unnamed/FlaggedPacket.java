/*
 * Carries an entity id and a flags byte, taken from a widget or read from a buffer and written
 * back in the same int-then-byte order; visitors receive the packet, resolve the entity from a
 * world and read the flags.
 */
package unnamed;

public class FlaggedPacket implements Processor {
    private int sequence;
    private byte flags;
    private static final String ID = "CL_00001323";

    public FlaggedPacket() {
    }

    public FlaggedPacket(AbstractAnimatedWidget widget, byte flags) {
        this.sequence = widget.getId();
        this.flags = flags;
    }

    @Override
    public void read(PacketBuffer buf) {
        // Must mirror write's order: four-byte int, then one byte.
        this.sequence = buf.readInt();
        this.flags = buf.readByte();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(this.sequence);
        buf.writeByte(this.flags);
    }

    public void accept(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public AbstractAnimatedWidget toBuffer(World2 buf) {
        return buf.getEntity(this.sequence);
    }

    public byte getFlags() {
        return this.flags;
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        // A visitor that is not a NodeVisitor2 makes this cast throw ClassCastException.
        this.accept((NodeVisitor2)visitor);
    }
}
