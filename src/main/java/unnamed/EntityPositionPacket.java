package unnamed;

import io.netty.buffer.ByteBuf;

class EntityPositionPacket extends AbstractPacket {

    private static final String CLASS_ID = "CL_00001673";

    final ControlledEntity entity;

    /**
     * The entity is held by reference, so apply and the getters read its state when called, not
     * when the packet is built.
     */
    EntityPositionPacket(ControlledEntity entity) {
        this.entity = entity;
    }

    @Override
    public void apply() {
        // Both properties go to the entity's own data watcher, the height wrapped through
        // DataValues.of.
        entity.getDataWatcher().setProperty(23, this.getDataValue());
        entity.getDataWatcher().setProperty(24, DataValues.of(this.getHeight()));
    }

    @Override
    public int getPacketType() {
        return 1;
    }

    /**
     * Write the entity id to the byte buf
     *
     * @param buf Byte Buff
     */
    @Override
    public void write(ByteBuf buf) {
        // Only the entity id is written, as a four-byte int; position and motion never travel in
        // the buffer.
        buf.writeInt(entity.getId());
    }

    /**
     * Get the position of the entity, raised by 0.5 on the y axis
     *
     * @return Position
     */
    @Override
    public Vec3 getPosition() {
        return new Vec3(entity.posX, entity.posY + 0.5, entity.posZ);
    }

    @Override
    public Vec32 getMotion() {
        return new Vec32(entity.posX, entity.posY, entity.posZ);
    }

    @Override
    public World2 getWorld() {
        return entity.world;
    }

    @Override
    public AbstractAnimatedWidget getController() {
        return entity;
    }
}
