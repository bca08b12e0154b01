/*
 * Integer block position kept in its own fields; the Vec3 base is built with zeros, and getX, getY
 * and getZ are overridden to return these fields instead.
 */
package unnamed;

public final class BlockPos extends Vec3 {
    private static final String registryKey = "CL_00002329";
    public int blockX;
    public int blockY;
    public int blockZ;

    private BlockPos(final int blockX, final int blockY, final int blockZ) {
        super(0, 0, 0);
        this.blockX = blockX;
        this.blockY = blockY;
        this.blockZ = blockZ;
    }

    @Override
    public int getX() {
        return this.blockX;
    }

    @Override
    public int getY() {
        return this.blockY;
    }

    @Override
    public int getZ() {
        return this.blockZ;
    }

    @Override
    public BlockPos2 cross(BlockPos2 o) {
        return super.cross(o);
    }

    /**
     * Lets package code build positions; the last argument is never read.
     */
    BlockPos(int blockX, int blockY, int blockZ, Object ignored) {
        this(blockX, blockY, blockZ);
    }
}
