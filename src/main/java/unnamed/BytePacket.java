/*
 * Carries one value as a single byte: read stores it unsigned (0 to 255), write emits it, and both
 * visits reach a NodeVisitor2.
 */
package unnamed;

public class BytePacket implements Processor {
    private static final String registryKey = "CL_00001292";
    private int value;

    public BytePacket() {
    }

    public BytePacket(int value) {
        this.value = value;
    }

    public void visit(NodeVisitor2 nodeVisitor2) {
        nodeVisitor2.visit(this);
    }

    @Override
    public void read(PacketBuffer packetBuffer) {
        value = packetBuffer.readUnsignedByte();
    }

    @Override
    public void write(PacketBuffer packetBuffer) {
        packetBuffer.writeByte(this.value);
    }

    @Override
    public void visit(ValueVisitor2 valueVisitor2) {
        // Throws ClassCastException unless this visitor also implements NodeVisitor2.
        visit((NodeVisitor2) valueVisitor2);
    }
}
