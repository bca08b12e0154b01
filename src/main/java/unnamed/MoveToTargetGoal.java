/*
 * Steers a target that carries a passenger toward a position from PositionFinder, and in onDetach
 * may end the ride. canUse finds and caches the position, start hands it to the navigator, and
 * canContinueToUse holds while navigation runs and a passenger remains.
 */
package unnamed;

public class MoveToTargetGoal extends AbstractSlot2 {
   private BlockProcessor target;
   private double speed;
   private double posX;
   private double posY;
   private double posZ;
   private static final String CLASS_ID = "CL_00001612";

   public MoveToTargetGoal(BlockProcessor target, double speed) {
      this.target = target;
      this.speed = speed;
      this.setFlags(1);
   }

   @Override
   public boolean canUse() {
      if (!this.target.isReady() && this.target.passenger != null) {
         Vec32 pos = PositionFinder.getTargetPosition(this.target, 5, 4);
         if (pos == null) {
            return false;
         } else {
            // Cached because start() reads these fields, so canUse() must succeed before start().
            this.posX = pos.xCoord;
            this.posY = pos.yCoord;
            this.posZ = pos.zCoord;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void start() {
      this.target.getNavigator().moveTo(this.posX, this.posY, this.posZ, this.speed);
   }

   @Override
   public boolean canContinueToUse() {
      return !this.target.getNavigator().isDone() && this.target.passenger != null;
   }

   @Override
   public void onDetach() {
      // Acts on roughly one tick in fifty
      if (this.target.getRandom().nextInt(50) == 0) {
         if (this.target.passenger instanceof AbstractHighlightWidget) {
            int slots = this.target.getSlotCount();
            int choices = this.target.getChoiceCount();
            // Succeeds with chance slots/choices; e.g. 2 slots and 8 choices succeed when
            // nextInt(8) is 0 or 1, one in four. The choices > 0 check keeps nextInt from an
            // illegal zero bound.
            if (choices > 0 && this.target.getRandom().nextInt(choices) < slots) {
               this.target.configure((AbstractHighlightWidget) this.target.passenger);
               this.target.world.notifyTarget(this.target, (byte) 7);
               return;
            }

            this.target.setCooldown(5);
         }

         // Reached by other passenger types and by failed rolls; clearing the passenger makes
         // canContinueToUse return false.
         this.target.passenger.mountEntity((AbstractAnimatedWidget)null);
         this.target.passenger = null;
         this.target.makeRear();
         this.target.world.notifyTarget(this.target, (byte) 6);
      }
   }
}
