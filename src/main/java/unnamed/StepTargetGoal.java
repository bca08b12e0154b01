package unnamed;

/**
 * Picks a step from a nearby obstacle as a movement target and sends the origin toward it,
 * skipping spots close to the previous target.
 */
public class StepTargetGoal extends Goal2 {
   private Entity2 context;
   private DirectionalStep step;
   /**
    * lastIndex and cachedX keep the X and Z of the last target once stop runs; -1 in lastIndex
    * means there is none yet.
    */
   private int lastIndex = -1;
   private int cachedX = -1;
   private static final String ID = "CL_00001596";

   public StepTargetGoal(Entity2 context) {
      this.context = context;
      this.setIndex(1);
   }

   @Override
   public boolean shouldStart() {
      BlockPos pos = new BlockPos(this.context);
      // Declines when the step increments and is either not ready or already has a valid path from
      // here, or when the environment is not moving.
      if (this.context.step.increment() && (!this.context.step.isReady() || this.context.step.findPath(pos).isValid())
            || this.context.step.environment.isNotMoving()) {
         return false;
      }

      // nextInt(50) returns zero about once in fifty calls, so most calls end here.
      if (this.context.getRandom().nextInt(50) != 0) {
         return false;
      } else if (this.lastIndex != -1 && this.context.distanceFrom(this.lastIndex, this.context.limit, this.cachedX) < 4.0) {
         return false;
      } else {
         // start reads this.step, so it relies on a non-null step from here.
         Obstacle obstacle = this.context.step.getSpawner().findObstacle(pos, 14);
         if (obstacle == null) {
            return false;
         } else {
            this.step = obstacle.createStep(pos);
            return this.step != null;
         }
      }
   }

   @Override
   public boolean canContinue() {
      return !this.context.getOrigin().isFinished();
   }

   @Override
   public void start() {
      this.lastIndex = -1;
      BlockPos pos = this.step.getTargetPos();
      int x = pos.getX();
      int y = pos.getY();
      int z = pos.getZ();
      // Beyond 256.0, SpotFinder picks a spot toward the block centre; if it finds none, no
      // position is set.
      if (this.context.distanceTo(pos) > 256.0) {
         Vec32 spot = SpotFinder.findSpot(this.context, 14, 3, new Vec32((double)x + 0.5, (double)y, (double)z + 0.5));
         if (spot != null) {
            this.context.getOrigin().setPosition(spot.x, spot.y, spot.z, 1.0);
         }
      } else {
         this.context.getOrigin().setPosition((double)x + 0.5, (double)y, (double)z + 0.5, 1.0);
      }
   }

   @Override
   public void stop() {
      // remember the last target so it is not picked again right away
      this.lastIndex = this.step.getTargetPos().getX();
      this.cachedX = this.step.getTargetPos().getZ();
      // With step cleared, the next start depends on shouldStart setting a new one.
      this.step = null;
   }
}
