package unnamed;

public class BytePairPacket extends VisitableNode {
    private static final String CLASS_ID = "CL_00001313";

    public BytePairPacket() {
    }

    public BytePairPacket(int level, final byte firstByte, final byte secondByte, final byte thirdByte, final boolean flag) {
        super(level);
        this.firstByte = firstByte;
        this.secondByte = secondByte;
        this.thirdByte = thirdByte;
        this.flag = flag;
    }

    @Override
    public void write(final PacketBuffer buf) {
        // Reads the extra fields from the buffer after the superclass data.
        super.write(buf);
        // These reads must keep the same order as the writes in read(PacketBuffer), after the
        // superclass fields; otherwise values land in the wrong fields.
        this.firstByte = buf.readByte();
        this.secondByte = buf.readByte();
        this.thirdByte = buf.readByte();
        this.flag = buf.readBoolean();
    }

    @Override
    public void read(PacketBuffer buf) {
        super.read(buf);
        buf.writeByte(this.firstByte);
        buf.writeByte(this.secondByte);
        buf.writeByte(this.thirdByte);
        buf.writeBoolean(this.flag);
    }

    @Override
    public void visit(final PacketListener listener) {
        // Throws ClassCastException unless the listener is also a NodeVisitor2.
        super.acceptTree((NodeVisitor2) listener);
    }
}
