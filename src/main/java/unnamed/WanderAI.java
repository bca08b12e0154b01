package unnamed;

/** AI task for steering an entity to wander randomly. */
public class WanderAI extends AbstractSlot2 {
   /** The entity this task belongs to */
   private AbstractSteeringTask entity;
   private double targetX;
   private double targetY;
   private double targetZ;
   /** speed at which the entity should move */
   private double range;
   /** bound of the random roll deciding whether this task executes */
   private int cooldown;
   /** forces a new target to be chosen on the next check */
   private boolean resetPending;
   private static final String classId = "CL_00001608";

   /** Constructs the WanderAI with a default cooldown of 120 */
   public WanderAI(AbstractSteeringTask entity, double range) {
      this(entity, range, 120);
   }

   /** @param cooldown the task executes on a check with a chance of one in cooldown */
   public WanderAI(AbstractSteeringTask entity, double range, int cooldown) {
      this.entity = entity;
      this.range = range;
      this.cooldown = cooldown;
      setIndex(1);
   }

   /** Returns true if the entity should execute the AI task */
   @Override
   public boolean canUse() {
      // A pending reset skips both the age check and the random roll, so a reset entity picks a
      // new target on the next check whatever its age.
      if (!resetPending) {
         // Without a pending reset, entities of age 100 or more never start wandering.
         if (entity.getIdleTicks() >= 100) {
            return false;
         }

         if (entity.getRandom().nextInt(cooldown) != 0) {
            return false;
         }
      }

      Vec32 position = TargetUtils.findTarget(entity, 10, 7);
      // When no target is found, resetPending stays set, so a forced pick is retried on every
      // later check until one succeeds.
      if (position == null) {
         return false;
      } else {
         targetX = position.xCoord;
         targetY = position.yCoord;
         targetZ = position.zCoord;
         resetPending = false;
         return true;
      }
   }

   /** Returns whether an in-progress task should continue executing */
   @Override
   public boolean canContinueToUse() {
      // The task runs until the navigator reports it is done.
      return !entity.getNavigator().isDone();
   }

   /**
    * Execute a one shot task or start executing a continuous task
    */
   @Override
   public void start() {
      entity.getNavigator().moveTo(targetX, targetY, targetZ, range);
   }

   /** Forces a new target to be chosen on the next check */
   public void resetTask() {
      resetPending = true;
   }


   /** @param cooldown the bound of the random roll deciding whether this task executes */
   public void setCooldown(int cooldown) {
      this.cooldown = cooldown;
   }
}
