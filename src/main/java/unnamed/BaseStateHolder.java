package unnamed;

/**
 * Block-entity base under the names the moving piston block (TileEntityKappa, FlowingFluidBlock)
 * uses: readFromNbt/writeToNbt for the save hooks, preliminary() for the per-tick hook.
 */
public class BaseStateHolder extends TileEntity implements Refreshable {

    /** The block entity's kind number (0 where it has none). */
    public int getTypeId() {
        return 0;
    }

    /** Called once a world tick. */
    public void preliminary() {
    }

    @Override
    public void refresh() {
        this.preliminary();
    }

    public void readFromNbt(NbtCompound tag) {
        super.readNbt(tag);
    }

    @Override
    public void readNbt(NbtCompound tag) {
        this.readFromNbt(tag);
    }

    @Override
    public void writeToNbt(NbtCompound tag) {
        super.writeNbt(tag);
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        this.writeToNbt(tag);
    }
}
