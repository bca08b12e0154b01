/*
 * Carries an entity id, an action type and, for POSITION only, three float coordinates between a
 * PacketBuffer and a NodeVisitor. write emits the int id, then the enum, then the floats, and read
 * consumes them in that same order, so the two must change together. The entity is resolved later
 * from a World2 by id.
 */
package unnamed;

public class PositionPacket implements Processor<NodeVisitor> {

    private int entityId;
    private PacketType type;
    private Vec32 position;
    private final static String ID = "CL_00001357";

    public PositionPacket() {

    }

    public PositionPacket(AbstractAnimatedWidget entity, PacketType type) {
        this.entityId = entity.getId();
        this.type = type;
    }

    public PositionPacket(AbstractAnimatedWidget entity, Vec32 position) {
        // Delegating fixes the type to POSITION, so write will emit the coordinates stored below.
        this(entity, PacketType.POSITION);
        this.position = position;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.entityId = buf.readInt();
        this.type = buf.readEnum(PacketType.class);

        // Only the POSITION type carries coordinates
        if (this.type == PacketType.POSITION) {
            this.position = new Vec32(
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.readFloat()
            );
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(this.entityId);
        buf.writeEnum(this.type);

        if (this.type == PacketType.POSITION) {
            // Each coordinate is cast to float, matching the three readFloat calls in read.
            buf.writeFloat((float) this.position.xCoord);
            buf.writeFloat((float) this.position.yCoord);
            buf.writeFloat((float) this.position.zCoord);
        }
    }

    @Override
    public void visit(NodeVisitor visitor) {
        // Passing this lets the visitor choose its handler for this packet class.
        visitor.visit(this);
    }

    public AbstractAnimatedWidget getEntity(World2 world) {
        // The lookup uses the stored id at call time, so the result depends on the world's current
        // contents.
        return world.getEntity(entityId);
    }

    public PacketType getType() {
        return type;
    }

    public Vec32 getPosition() {
        return position;
    }


    /** What the player does to the entity: use it, attack it, or use it at a point on it. */
    public static enum PacketType {
        INTERACT,
        ATTACK,
        POSITION;
    }
}
