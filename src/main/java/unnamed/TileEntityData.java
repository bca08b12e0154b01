package unnamed;

/**
 * Block entity data an item stack carries for the block it places: the stack's sub-tag under
 * KEY is merged into the new block entity (its place kept).
 */
public class TileEntityData {
    // the sub-tag key, chosen for this build
    static final String KEY = "BlockEntityTag";

    /** Applies the stack's block entity data to the block entity at pos; false when there is none. */
    public static boolean applyFromStack(World2 world, Vec3 pos, ItemStack stack) {
        if (!stack.hasTag() || !stack.getTag().hasKey(KEY, 10)) {
            return false;
        }
        TileEntity tile = world.getTileEntity(pos);
        if (tile == null) {
            return false;
        }
        NbtCompound data = new NbtCompound();
        tile.writeNbt(data);
        data.merge(stack.getTag().getCompound(KEY));
        data.putInt("x", pos.getX());
        data.putInt("y", pos.getY());
        data.putInt("z", pos.getZ());
        tile.readNbt(data);
        tile.markDirty();
        return true;
    }
}
