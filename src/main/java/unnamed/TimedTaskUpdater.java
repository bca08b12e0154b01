/*
 * Server-side periodic hook that asks the wall panel block at this position to recompute its
 * power.
 */
package unnamed;

public class TimedTaskUpdater extends TileEntity implements Refreshable
{
    private static final String ID = "CL_00000350";

    @Override
    public void refresh() {
        if (this.world != null && !this.world.isRemote) {
            // Runs once per 20 ticks: total time 40 passes, 41 skips.
            if (this.world.getTotalTime() % 20L == 0L) {
                Box block = this.getBlockType();
                if (block instanceof WallPanelBlock) {
                    ((WallPanelBlock) block).updatePower(this.world, this.pos);
                }
            }
        }
    }
}
