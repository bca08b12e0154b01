/*
 * Slot usable only while the owner's world reports daytime; it shows the owner's navigator on
 * start and hides it on stop.
 */
package unnamed;

public class ToggleHandler extends AbstractSlot2 {
   private AbstractSteeringTask owner;
   private static final String ID_KEY = "CL_00001611";

   public ToggleHandler(AbstractSteeringTask owner) {
      this.owner = owner;
   }

   @Override
   public boolean canUse() {
      return this.owner.world.isDaytime();
   }

   /**
    * The navigator is cast on each call, so start and stop need it to be a VoxelRayTracer.
    */
   @Override
   public void start() {
      ((VoxelRayTracer)this.owner.getNavigator())
            .setVisible(true);
   }

   @Override
   public void stop() {
      ((VoxelRayTracer)this.owner.getNavigator())
            .setVisible(false);
   }
}
