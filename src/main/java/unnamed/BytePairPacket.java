/*
 * Packet carrying three bytes and a boolean after its superclass data; read and write handle the
 * superclass part first, then these fields, so both must keep one order.
 */
package unnamed;

public class BytePairPacket extends VisitableNode {
    private static final String CLASS_ID = "CL_00001313";

    public BytePairPacket() {
    }

    public BytePairPacket(int level, final byte firstByte, final byte secondByte, final byte thirdByte, final boolean flag) {
        super(level);
        this.sizeA = firstByte;
        this.flagA = secondByte;
        this.sizeB = thirdByte;
        this.flagC = flag;
    }

    @Override
    public void read(final PacketBuffer buf) {
        // Reads the extra fields from the buffer after the superclass data.
        super.read(buf);
        this.sizeA = buf.readByte();
        this.flagA = buf.readByte();
        this.sizeB = buf.readByte();
        this.flagC = buf.readBoolean();
    }

    @Override
    public void write(PacketBuffer buf) {
        super.write(buf);
        // Write order must match read exactly: sizeA, flagA, sizeB, then flagC.
        buf.writeByte(this.sizeA);
        buf.writeByte(this.flagA);
        buf.writeByte(this.sizeB);
        buf.writeBoolean(this.flagC);
    }

    @Override
    public void visit(final ValueVisitor2 listener) {
        // The listener must also be a NodeVisitor2, or this cast throws ClassCastException.
        super.acceptTree((NodeVisitor2) listener);
    }
}
