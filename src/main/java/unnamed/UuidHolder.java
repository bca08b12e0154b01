/*
 * Carries one UUID through a PacketBuffer read and write and looks it up as an entity in a World2.
 */
package unnamed;

import java.util.UUID;

public class UuidHolder implements Processor
{
    private UUID uuid;
    private static final String __OBFID = "CL_00002280";

    /**
     * Leaves uuid null until read fills it.
     */
    public UuidHolder()
    {

    }

    public UuidHolder(UUID uuid)
    {
        this.uuid = uuid;
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.uuid = buffer.readUuid();
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeUuid(this.uuid);
    }

    public void visit(NodeVisitor visitor) {
        visitor.visit(this);
    }

    public AbstractAnimatedWidget getEntity(World2 entity) {
        return entity.findEntity(this.uuid);
    }

    /**
     * The cast routes this call to the NodeVisitor overload, so a visitor that does not implement
     * NodeVisitor throws ClassCastException.
     */
    @Override
    public void visit(ValueVisitor2 visitor) {
        this.visit((NodeVisitor)visitor);
    }
}
