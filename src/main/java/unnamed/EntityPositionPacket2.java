/*
 * Carries an entity's id, fixed-point position and flags as a packet: the constructor fills the
 * fields from an orb, read and write serialize them in a matching order, and visit routes the
 * packet to a node visitor.
 */
package unnamed;

public class EntityPositionPacket2 implements Processor {

    public EntityPositionPacket2() {

    }

    public EntityPositionPacket2(ExperienceOrb2 orb) {
        this.entityId = orb.getId();
        // Positions are scaled by 32 before flooring, so an x of 1.5 is stored as 48.
        this.posX = MathUtil.floor(orb.posX * 32.0);
        this.posY = MathUtil.floor(orb.posY * 32.0);
        this.posZ = MathUtil.floor(orb.posZ * 32.0);
        this.flags = orb.getFlags();
    }

    private static final String registryId = "CL_00001277";

    private int entityId;
    private int posX;
    private int posY;
    private int posZ;
    private int flags;

    @Override
    public void read(PacketBuffer c) {
        // Field order must stay identical to write, or every later field is misread.
        this.entityId = c.readVarInt();
        this.posX = c.readInt();
        this.posY = c.readInt();
        this.posZ = c.readInt();
        this.flags = c.readShort();
    }

    @Override
    public void write(PacketBuffer c) {
        c.writeVarInt(this.entityId);
        c.writeInt(this.posX);
        c.writeInt(this.posY);
        c.writeInt(this.posZ);
        c.writeShort(this.flags);
    }

    public void handle(NodeVisitor2 c) {
        c.visit(this);
    }

    public int getEntityId() {
        return entityId;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getPosZ() {
        return posZ;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public void visit(ValueVisitor2 c) {
        // Throws ClassCastException if the visitor is not also a NodeVisitor2.
        handle((NodeVisitor2) c);
    }

}
