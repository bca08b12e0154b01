package unnamed;

/**
 * Both fields are fixed at construction, so repeated runs rescan the same column.
 */
final class BackwardBatchRunner implements Runnable {
    private static final String registryKey = "CL_00002136";
    final World2 world;
    final Vec3 pos;

    BackwardBatchRunner(World2 world, Vec3 pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public void run() {
        BTreeNodeBalancer lWorld = world.getChunk(pos);
        // Walk down the column below pos; stop at the first position the entity no longer matches
        for (int y = pos.getY() - 1; y >= 0; --y) {
            Vec3 columnPos = new Vec3(pos.getX(), y, pos.getZ());

            if (!lWorld.matchesPos(columnPos)) {
                break;
            }

            // Only beacon positions get a delayed action, and each one holds this runner so it can
            // run again later.
            if (world.getBlockState(columnPos).getBlock() instanceof WalkingNavigationTask) {
                ((BatchFlusher) world).schedule(new DelayedAction(this, columnPos));
            }
        }
    }
}
