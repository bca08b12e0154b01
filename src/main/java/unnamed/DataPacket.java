/*
 * Copies an entity's id, position, direction and variant name into a packet that write serializes
 * and read restores in the same field order.
 */
package unnamed;

public class DataPacket implements Processor {

    private int size;
    private Vec3 position;
    private Direction direction;
    private String name;
    private static final String CLASS_ID = "CL_00001280";

    public DataPacket() {
    }

    public DataPacket(final RandomVariantEntity c) {
        size = c.getId();
        position = c.getPosition();
        direction = c.direction;
        name = c.variant.name;
    }

    /**
     * Field order must match read, or every later field is misread.
     */
    @Override
    public void write(final PacketBuffer c) {
        c.writeInt(size);
        c.writeString(name);
        c.writeVec3(position);
        // Direction is sent as its index in one byte, which read decodes as unsigned.
        c.writeByte(direction.getIndex());
    }

    @Override
    public void read(final PacketBuffer c) {
        size = c.readInt();
        name = c.readString(NameLimits.MAX_LENGTH);
        position = c.readVec3();
        direction = Direction.fromIndex(c.readUnsignedByte());
    }

    public void accept(final NodeVisitor2 c) {
        c.visit(this);
    }

    public int getSize() {
        return size;
    }

    public Vec3 getPosition() {
        return position;
    }

    public Direction getDirection() {
        return direction;
    }

    public String getName() {
        return name;
    }

    /**
     * The visitor must also be a NodeVisitor2, or the cast throws ClassCastException.
     */
    @Override
    public void visit(final ValueVisitor2 c) {
        accept((NodeVisitor2) c);
    }
}
