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
    public void write(PacketBuffer packetBuffer) {
        // Decodes in the same order read() encodes: protocol, position, direction; both methods
        // must change together.
        protocol = packetBuffer.readEnumValue(ConnectionState2.class);
        position = packetBuffer.readVec3();
        direction = Direction.byIndex(packetBuffer.readUnsignedByte());
    }

    @Override
    public void read(PacketBuffer packetBuffer) {
        packetBuffer.writeEnumValue(protocol);
        packetBuffer.writeVec3(position);
        // Direction is sent as one byte holding its index and decoded with Direction.byIndex.
        packetBuffer.writeByte(direction.getIndex());
    }

    public void accept(ValueVisitor2 valueVisitor2) {
        valueVisitor2.handleStatePacket(this);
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
    public void visit(PacketVisitor packetVisitor) {
        // Throws ClassCastException unless the visitor also implements ValueVisitor2.
        accept((ValueVisitor2) packetVisitor);
    }
}
