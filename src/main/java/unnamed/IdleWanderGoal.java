/*
 * Goal for a wandering mob that, in bright light, sometimes clears its target and declines to run;
 * otherwise the parent decides.
 */
package unnamed;

class IdleWanderGoal extends WanderGoal4 {
   private static final String __OBFID = "CL_00002197";
   final WanderingMobEntity wanderer;

   public IdleWanderGoal(WanderingMobEntity entity, Class targetClass) {
      super(entity, targetClass, 1.0D, true);
      this.wanderer = entity;
   }

   @Override
   public boolean canUse() {
      // At brightness 0.5 or more, nextInt(100) gives a 1-in-100 chance per check.
      if (this.wanderer.getBrightness(1.0F) >= 0.5F && this.wanderer.getRandom().nextInt(100) == 0) {
         this.wanderer.setTarget((ParticleEmitter)null);
         return false;
      } else {
         return super.canUse();
      }
   }

   @Override
   protected double getFollowDistance(ParticleEmitter target) {
      // For example, a target 0.6 wide gives 4.6.
      return (double)(4.0F + target.width);
   }
}
