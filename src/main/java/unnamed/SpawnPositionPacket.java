/*
 * Exposes a session's spawn block through the packet interface; every getter and write reads the
 * controller's current spawn, so results follow later spawn changes.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

class SpawnPositionPacket extends AbstractPacket {
    final SessionAdapter controller;
    private static final String ID = "CL_00000348";

    SpawnPositionPacket(SessionAdapter sessionAdapter) {
        this.controller = sessionAdapter;
    }

    @Override
    public Vec3 getPosition() {
        return this.controller.spawn;
    }

    @Override
    public Vec32 getVelocity() {
        // Adds 0.5 per axis to reach the block's centre, e.g. spawn (10, 64, -3) gives (10.5,
        // 64.5, -2.5).
        return new Vec32(this.controller.spawn.getX() + 0.5, this.controller.spawn.getY() + 0.5, this.controller.spawn.getZ() + 0.5);
    }

    @Override
    public World2 getWorld() {
        return this.controller.getWorld();
    }

    @Override
    public void setName(String reservedName) {
        super.setName(reservedName);
        // Renaming also makes the controller resend its spawn position.
        this.controller.sendSpawnPosition();
    }

    @Override
    public void apply() {
        this.controller.getWorld().markBlockForUpdate(this.controller.spawn);
    }

    @Override
    public int getPacketId() {
        return 0;
    }

    @Override
    public void write(ByteBuf buffer) {
        // Three 4-byte ints in X, Y, Z order; readers must match this order.
        buffer.writeInt(this.controller.spawn.getX());
        buffer.writeInt(this.controller.spawn.getY());
        buffer.writeInt(this.controller.spawn.getZ());
    }

    @Override
    public AbstractAnimatedWidget getController() {
        return null;
    }
}
