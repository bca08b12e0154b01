package unnamed;

public class TimedTaskUpdater extends TileEntity implements Refreshable
{
    private static final String ID = "CL_00000350";

    @Override
    public void update() {
        // Acts only off the remote side, on world times that are multiples of 20.
        if (this.world != null && !this.world.isRemote) {
            if (this.world.getWorldTime() % 20L == 0L) {
                block = this.findBlock();
                if (block instanceof WallPanelBlock) {
                    ((WallPanelBlock) block).refresh(this.world, this.pos);
                }
            }
        }
    }
}
