package unnamed;

public class DualByteFlagTag extends VisitableNode {
    private static final String TYPE_ID = "CL_00001315";

    public DualByteFlagTag() {
        flagA = true;
    }

    public DualByteFlagTag(int level, byte firstByte, byte secondByte, boolean flagB) {
        super(level);
        this.firstByte = firstByte;
        this.secondByte = secondByte;
        flagA = true;
        this.flagB = flagB;
    }

    @Override
    public void write(PacketBuffer c) {
        super.write(c);
        // Fields are taken in the order read() emits them, two bytes then the boolean, so both
        // methods must change together.
        firstByte = c.readByte();
        secondByte = c.readByte();
        flagB = c.readBoolean();
    }

    @Override
    public void read(PacketBuffer c) {
        super.read(c);
        c.writeByte(firstByte);
        c.writeByte(secondByte);
        c.writeBoolean(flagB);
    }

    @Override
    public void visit(PacketListener c) {
        // Throws ClassCastException unless the listener is a PacketHandler.
        super.acceptTree((PacketHandler) c);
    }
}
