package unnamed;

public class PositionPacket implements Processor<NodeVisitor> {

    private int entityId;
    private PacketType type;
    private Vec3 position;
    private final static String ID = "CL_00001357";

    public PositionPacket() {

    }

    public PositionPacket(AbstractAnimatedWidget entity, PacketType type) {
        this.entityId = entity.getOffset();
        this.type = type;
    }

    public PositionPacket(AbstractAnimatedWidget entity, Vec3 position) {
        this(entity, PacketType.POSITION);
        this.position = position;
    }

    @Override
    public void write(PacketBuffer buf) {
        this.entityId = buf.readInt();
        this.type = buf.readEnum(PacketType.class);

        // Only the POSITION type carries coordinates
        if (this.type == PacketType.POSITION) {
            this.position = new Vec3(
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.readFloat()
            );
        }
    }

    @Override
    public void read(PacketBuffer buf) {
        buf.writeInt(this.entityId);
        // Field order must match the decoding side: id, then type, then three floats only when the
        // type is POSITION.
        buf.writeEnum(this.type);

        if (this.type == PacketType.POSITION) {
            // Coordinates are narrowed to float, so a decoded position can differ slightly from
            // the double values sent.
            buf.writeFloat((float) this.position.xCoord);
            buf.writeFloat((float) this.position.yCoord);
            buf.writeFloat((float) this.position.zCoord);
        }
    }

    @Override
    public void dispatch(NodeVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Looks the entity up by id in the given world on each call.
     */
    public AbstractAnimatedWidget getEntity(World world) {
        return world.getEntity(entityId);
    }

    public PacketType getType() {
        return type;
    }

    /**
     * Null unless the type is POSITION.
     */
    public Vec3 getPosition() {
        return position;
    }

}
