/*
 * When run, looks up the block entity at the stored position in the runner's world and, if it is a
 * PathGenerator, updates its state and then queues a block event.
 */
package unnamed;

class DelayedAction implements Runnable {
   private static final String CLASS_ID = "CL_00002135";
   final Vec3 pos;
   final BackwardBatchRunner runner;

   DelayedAction(final BackwardBatchRunner runner, final Vec3 pos) {
      this.runner = runner;
      this.pos = pos;
   }

   public void run() {
      TileEntity tileEntity = runner.world.getBlockEntity(pos);
      // A null lookup fails instanceof, so an empty or changed position makes run do nothing.
      if (tileEntity instanceof PathGenerator) {
         ((PathGenerator)tileEntity).updateState();
         runner.world.addBlockEvent(pos, tileEntity.getBlockType(), 1, 0);
      }

   }
}
