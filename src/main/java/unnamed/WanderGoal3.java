/*
 * Moves a winged mob in small random steps: the goal is always usable, and onDetach either stops a
 * long-idle mob or picks a new step.
 */
package unnamed;

class WanderGoal3 extends AbstractSlot2 {
   private WingedMob label;
   private static final String ID = "CL_00002232";
   final WingedMob mob;

   WanderGoal3(WingedMob mob) {
      super();
      this.mob = mob;
      this.label = this.mob;
   }

   @Override
   public boolean canUse() {
      return true;
   }

   @Override
   public void onDetach() {
      // Beyond 100 idle ticks the mob is stopped instead of given a new heading.
      if (this.label.getIdleTicks() > 100) {
         this.label.clampStep(0.0F, 0.0F, 0.0F);
      } else if (this.label.getRandom().nextInt(50) == 0 || !this.label.isInWater() || !this.label.hasMotion()) {
         // pick a random horizontal heading with a small vertical drift
         float angle = this.label.getRandom().nextFloat() * 3.1415927F * 2.0F;
         float stepX = MathUtil.cos(angle) * 0.2F;
         // Ranges from -0.1 to just under 0.1; a random draw of 0.5 gives 0.
         float stepY = -0.1F + this.label.getRandom().nextFloat() * 0.2F;
         float stepZ = MathUtil.sin(angle) * 0.2F;
         this.label.clampStep(stepX, stepY, stepZ);
      }

   }
}
