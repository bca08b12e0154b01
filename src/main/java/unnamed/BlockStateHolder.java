/*
 * Adapts a world and one fixed block position to the Context8 interface; it caches neither, so
 * block state and tile entity are read from the world anew on every call.
 */
package unnamed;

public class BlockStateHolder implements Context8
{
    private final World2 world;
    private final Vec3 pos;
    private static final String ID = "CL_00001194";

    public BlockStateHolder(final World2 world, final Vec3 pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public World2 getWorld() {
        return this.world;
    }

    @Override
    public double getX() {
        // Adds 0.5 so the point is the block's center: block x 3 gives 3.5; Y and Z below do the
        // same.
        return this.pos.getX() + 0.5;
    }

    @Override
    public double getY() {
        return this.pos.getY() + 0.5;
    }

    @Override
    public double getZ() {
        return this.pos.getZ() + 0.5;
    }

    @Override
    public Vec3 getPos() {
        return this.pos;
    }

    @Override
    public Box getBoundingBox() {
        return this.world.getBlockState(this.pos).getBlock();
    }

    @Override
    public int getStateValue() {
        // Reads the state once, so the block and the meta it reports come from the same state.
        final KeyedStore state = this.world.getBlockState(this.pos);
        return state.getBlock().getMeta(state);
    }

    @Override
    public TileEntity getTileEntity() {
        return this.world.getTileEntity(this.pos);
    }
}
