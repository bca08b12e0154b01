/*
 * Runs a timed attack on the owner's current target. start sets a counter to -10, and each
 * onDetach call stops navigation, turns the owner toward the target and advances the counter while
 * the target is in range. At zero it records the target's id and broadcasts entity event 21; at
 * the attack speed it deals two hits and clears the target. stop resets the target id and target
 * and refreshes idleGoal.
 */
package unnamed;

class AttackTargetGoal extends AbstractSlot2 {

   private LivingEntity target;
   private int tickCount;
   private static final String CLASS_ID = "CL_00002211";

   public AttackTargetGoal(LivingEntity owner) {
      this.target = owner;
      this.setIndex(3);
   }

   @Override
   public boolean canUse() {
      ParticleEmitter current = this.target.getTarget();
      return current != null && current.isAlive();
   }

   @Override
   public boolean canContinueToUse() {
      return super.canContinueToUse() && (this.target.isDead() || this.target.getDistanceTo(this.target.getTarget()) > 9.0D);
   }

   @Override
   public void start() {
      // Starting below zero adds a wind-up, so event 21 fires on the tenth in-range call (from -10
      // to 0).
      this.tickCount = -10;
      this.target.getNavigator().stop();
      this.target.getLookControl().setLookAt(this.target.getTarget(), 90.0F, 90.0F);
      this.target.stateChanged = true;
   }

   @Override
   public void stop() {
      this.target.setTargetId(0);
      this.target.setTarget((ParticleEmitter)null);
      this.target.idleGoal.refresh();
   }

   @Override
   public void onDetach() {
      ParticleEmitter entity = this.target.getTarget();
      this.target.getNavigator().stop();
      this.target.getLookControl().setLookAt(entity, 90.0F, 90.0F);
      if(this.target.isInRange(entity)) {
         this.tickCount++;
         if(this.tickCount == 0) {
            this.target.setTargetId(this.target.getTarget().getId());
            this.target.world.broadcastEntityEvent(this.target, (byte) 21);
         } else if(this.tickCount >= this.target.getAttackSpeed()) {
            // The base amount gains 2 on HARD and 2 more when isDead, so both together give 5.
            float amount = 1.0F;
            if(this.target.world.getDifficulty() == Difficulty.HARD) {
               amount += 2.0F;
            }

            if(this.target.isDead()) {
               amount += 2.0F;
            }

            // The indirect hit uses this amount, and the direct hit uses the ATTACK_DAMAGE
            // attribute.
            entity.damage(DamageSource.indirectAttack(this.target, this.target), amount);
            entity.damage(DamageSource.attack(this.target), (float)this.target.getAttribute(Attributes.ATTACK_DAMAGE).getValue());
            this.target.setTarget((ParticleEmitter)null);
         } else if(this.tickCount >= 60 && this.tickCount % 20 == 0) {
            ;
         }

         super.onDetach();
      } else {
         // Going out of range drops the target instead of advancing the counter.
         this.target.setTarget((ParticleEmitter)null);
      }
   }

}
