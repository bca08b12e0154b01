/*
 * Eases verticalSpeed between 0 and 1 once per refresh, up while mode is positive and down while
 * it is zero, and plays sounds as it starts rising and as it drops below 0.5. flutter and settle
 * step mode and broadcast it as block event 1, which receiveClientEvent stores. baseY keeps the
 * value from before each step.
 */
package unnamed;

public class FlyingCreature extends TileEntity implements Refreshable {

    public float verticalSpeed;
    public float baseY;
    public int mode;

    private int ticks;
    private static final String CLASS_ID = "CL_00000355";

    @Override
    public void refresh() {
        ticks++;
        // (ticks % 20) * 4 is zero only when ticks is a multiple of 20, so mode is rebroadcast
        // every 20th refresh.
        if (ticks % 20 * 4 == 0) world.addBlockEvent(pos, getBlockType(), 1, mode);
        baseY = verticalSpeed;
        int x = pos.getX(), y = pos.getY(), z = pos.getZ();
        float step = 0.1f;
        if (mode > 0 && verticalSpeed == 0f) world.playSound(
                x + 0.5, y + 0.5, z + 0.5,
                StringDecoder.decode("OTJjOWMyNDJmNmE3ZDg3NzFkNTc0ODYxNjVkNGY1ODI3OTIwYzk5NjhjSOSC"), 0.5f,
                world.random.nextFloat() * 0.1f + 0.9f);
        // At 0.1 per refresh a full swing takes 10 refreshes; from 0.5 one step down to 0.4
        // crosses the threshold and plays the sound.
        if (mode == 0 && verticalSpeed > 0f || mode > 0 && verticalSpeed < 1f) {
            float speed = verticalSpeed;
            if (mode > 0) verticalSpeed += step;
            else verticalSpeed -= step;
            if (verticalSpeed > 1f) verticalSpeed = 1f;
            float threshold = 0.5f;
            if (verticalSpeed < threshold && speed >= threshold) world.playSound(
                    x + 0.5, y + 0.5, z + 0.5,
                    StringDecoder.decode("ODNhOTNkN2VlMDQyMTUzZTA0OTdmNmYyN2YwNWY1NmVjMWE3MTVhSOSC"),
                    0.5f, world.random.nextFloat() * 0.1f + 0.9f);
            if (verticalSpeed < 0f) verticalSpeed = 0f;
        }
    }

    @Override
    public boolean receiveClientEvent(int id, int value) {
        // event 1 carries the current mode
        if (id == 1) {
            mode = value;
            return true;
        }
        return super.receiveClientEvent(id, value);
    }

    @Override
    public void invalidate() {
        updateContainingBlockInfo();
        super.invalidate();
    }

    public void flutter() {
        mode++;
        world.addBlockEvent(pos, getBlockType(), 1, mode);
    }

    public void settle() {
        mode--;
        world.addBlockEvent(pos, getBlockType(), 1, mode);
    }

    public boolean isNearPlayer(AbstractHighlightWidget player) {
        if (world.getTileEntity(pos) != this) return false;
        // 64 is 8 squared: within 8 blocks of the block centre.
        return player.getDistanceSq(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64d;
    }
}
