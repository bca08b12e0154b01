package unnamed;

import java.util.Random;

/**
 * The lever: fixed like a button (PaneBlock10) to a face of a solid block, but each use flips it
 * on or off and it stays so; while on it powers its neighbours (15) and strongly the block it
 * hangs on. Sounds and numbers as the button's, chosen for this build.
 */
public class LeverBlock extends PaneBlock10 {

    public LeverBlock() {
        super(false);
    }

    /** The meta of a lever pointing out of the block it hangs on towards facing (the jungle temple's levers). */
    public static int metaForFacing(Direction facing) {
        return Blocks.LEVER.getMetaFromState(Blocks.LEVER.getDefaultState().with(FACING, facing));
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ) {
        if (world.isClient) {
            return true;
        }
        boolean on = !((Boolean) state.get(CONNECTED)).booleanValue();
        world.setBlockState(pos, state.with(CONNECTED, Boolean.valueOf(on)), 3);
        world.markForRenderUpdate(pos, pos);
        world.playSound((double) pos.getX() + 0.5D, (double) pos.getY() + 0.5D, (double) pos.getZ() + 0.5D, StringDecoder.decode("YTBkOWI1ODBlM2EzZmJmMTI4OGIxNGMzNmU5MjQxZjI5MTFiSOSC"), 0.3F, on ? 0.6F : 0.5F);
        Direction facing = (Direction) state.get(FACING);
        world.notifyNeighbors(pos, this);
        world.notifyNeighbors(pos.offset(facing.opposite()), this);
        return true;
    }

    /** A lever is never released by a tick. */
    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
    }
}
