package unnamed;

public class StatePacket implements Processor {
    private Vec3 position;
    private Direction direction;
    private ConnectionState2 protocol;
    private static final String ID = "CL_00001365";

    /**
     * Fields stay null until write() fills them from a buffer.
     */
    public StatePacket() {
    }

    public StatePacket(ConnectionState2 connectionState2, Vec3 vec3, Direction direction) {
        protocol = connectionState2;
        position = vec3;
        this.direction = direction;
    }

    @Override
    public void read(PacketBuffer packetBuffer) {
        // Decodes in the same order write() encodes: protocol, position, direction; both methods
        // must change together.
        protocol = packetBuffer.readEnum(ConnectionState2.class);
        position = packetBuffer.readVec3();
        direction = Direction.fromIndex(packetBuffer.readUnsignedByte());
    }

    @Override
    public void write(PacketBuffer packetBuffer) {
        packetBuffer.writeEnum(protocol);
        packetBuffer.writeVec3(position);
        // Direction is sent as one byte holding its index and decoded with Direction.byIndex.
        packetBuffer.writeByte(direction.getIndex());
    }

    public void accept(NodeVisitor valueVisitor2) {
        valueVisitor2.visit(this);
    }

    public Vec3 getPosition() {
        return position;
    }

    public Direction getDirection() {
        return direction;
    }

    public ConnectionState2 getProtocol() {
        return protocol;
    }

    // Dispatches to the specific visitor type
    @Override
    public void visit(ValueVisitor2 packetVisitor) {
        // Throws ClassCastException unless the visitor also implements NodeVisitor.
        accept((NodeVisitor) packetVisitor);
    }
}
