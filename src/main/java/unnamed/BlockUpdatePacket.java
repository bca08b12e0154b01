/*
 * Moves a position, two byte-sized values and a Box state through a PacketBuffer; read and write
 * use the same field order, and visit forwards to handle, which passes this packet to the handler.
 */
package unnamed;

public class BlockUpdatePacket implements Processor {
    private Vec3 position;
    private int eventId;
    private int y;
    private Box state;
    private static final String CLASS_ID = "CL_00001286";

    public BlockUpdatePacket() {
    }

    public BlockUpdatePacket(Vec3 position, Box state, int eventId, int y) {
        this.position = position;
        this.eventId = eventId;
        this.y = y;
        this.state = state;
    }

    @Override
    public void read(PacketBuffer buffer) {
        position = buffer.readVec3();
        // readUnsignedByte yields 0 to 255, so eventId and y are never negative after reading.
        eventId = buffer.readUnsignedByte();
        y = buffer.readUnsignedByte();
        // only the low 12 bits carry the state key
        state = Box.getBlockById(
                buffer.readVarInt() &
                4095);
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeVec3(position);
        buffer.writeByte(eventId);
        buffer.writeByte(y);
        // The same 12-bit mask applies on write, so an id of 4097 goes out as 1.
        buffer.writeVarInt(
                Box.getIdFromBlock(state) & 4095);
    }

    public void handle(NodeVisitor2 handler) {
        handler.visit(this);
    }

    public Vec3 getPosition() {
        return position;
    }

    public int getEventId() {
        return eventId;
    }

    public int getY() {
        return y;
    }

    public Box getState() {
        return state;
    }

    @Override
    public void visit(ValueVisitor2 handler) {
        // The cast throws ClassCastException when the handler is not also a NodeVisitor2.
        this.handle((NodeVisitor2) handler);
    }
}
