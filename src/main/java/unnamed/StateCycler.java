/*
 * Keeps a cycle position from 0 to 24 and sends it, with a level taken from the block below, as a
 * block event. The position is saved under one NBT key and clamped on load. advanceCycle steps it
 * with wraparound, and resolveState acts only when the block above is air.
 */
package unnamed;

public class StateCycler extends TileEntity {

    // Can cycle through 25 instances
    public byte cyclePosition;
    public boolean triggered;
    private static final String CLASS_ID = "CL_00000362";

    @Override
    public void writeNbt(NbtCompound data) {
        super.writeNbt(data);
        // This key must stay identical to the one readNbt reads.
        data.putByte(StringDecoder.decode("ODAwNGQ2OTJlZTFlYzU0YTE2NjM2MDdjODJlODg0MGQ0MjY3ODQ5Yjk1SOSC"), cyclePosition);
    }

    @Override
    public void readNbt(NbtCompound data) {
        super.readNbt(data);
        this.cyclePosition = data.getByte(StringDecoder.decode("ODAwNGQ2OTJlZTFlYzU0YTE2NjM2MDdjODJlODg0MGQ0MjY3ODQ5Yjk1SOSC"));
        // Keep the stored position within the cycle's range
        this.cyclePosition = (byte) MathUtil.clamp(this.cyclePosition, 0, 24);
    }

    public void advanceCycle() {
        // The step wraps around: from 24, (24 + 1) % 25 gives 0.
        this.cyclePosition = (byte)((cyclePosition + 1) % 25);
        this.markDirty();
    }

    public void resolveState(World2 world, Vec3 pos) {
        if (world.getBlockState(pos.up()).getBlock().getMaterial() == Material.AIR) {

            // Set our state based on our material (the four materials chosen for this build)
            Material material2 = world.getBlockState(pos.down()).getBlock().getMaterial();

            // Stays 0 when the material below matches none of the four checked.
            int newPowerLevel = 0;

            if (material2 == Material.SOLID) {
                newPowerLevel = 1;
            }
            if (material2 == Material.SOFT) {
                newPowerLevel = 2;
            }
            if (material2 == Material.GLASS) {
                newPowerLevel = 3;
            }
            if (material2 == Material.HIDDEN) {
                newPowerLevel = 4;
            }


            // The level goes as the event's first value and the current cycle position as the
            // second.
            world.addBlockEvent(
                    pos,
                    world.getBlockState(pos).getBlock(),
                    newPowerLevel,
                    cyclePosition
            );
        }
    }

}
