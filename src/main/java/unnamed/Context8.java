package unnamed;

/**
 * Where a dispenser behaviour works from: a block's world, position (with its centre
 * coordinates), block, block state value and block entity.
 */
public interface Context8
{
    World2 getWorld();

    double getX();

    double getY();

    double getZ();

    Vec3 getPos();

    Box getBoundingBox();

    int getStateValue();

    TileEntity getTileEntity();

    /** The world's random source. */
    default java.util.Random getRandom() {
        return this.getWorld().random;
    }
}
