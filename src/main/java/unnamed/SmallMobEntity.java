/*
 * A small entity built on FlockingEntity with a fixed 0.3125 by 0.3125 size that cannot be
 * collided with, pushed or moved by fluids. A byte flag in watched data slot 10 raises its eye
 * height and caps its computed scale. When updateAI runs on a non-remote controller, it applies
 * effects to the payload's settings, fires an event and then calls updatePosition.
 */
package unnamed;

public class SmallMobEntity extends FlockingEntity {
   private static final String REGISTRY_KEY = "CL_00001728";

   public SmallMobEntity(World2 locationIn) {
      super(locationIn);
      this.setSize(0.3125F, 0.3125F);
   }

   public SmallMobEntity(World2 locationIn, ParticleEmitter shooterIn, double targetXIn, double targetYIn, double targetsZIn) {
      super(locationIn, shooterIn, targetXIn, targetYIn, targetsZIn);
      this.setSize(0.3125F, 0.3125F);
   }

   @Override
   protected float getEyeHeight() {
      return this.getFlag() ? 0.73F : super.getEyeHeight();
   }

   public SmallMobEntity(World2 worldIn, double x, double y, double z, double accelX, double accelY, double accelZ) {
      super(worldIn, x, y, z, accelX, accelY, accelZ);
      this.setSize(0.3125F, 0.3125F);
   }

   @Override
   public boolean canBeCollidedWith() {
      return false;
   }

   @Override
   public float computeScale(Explosion rayTraceResultIn, World2 worldIn, Vec3 position, KeyedStore blockState) {
      // With the flag set, any block other than ice, packed ice, blue ice or snow caps the scale
      // at 0.8, so a super result of 1.2 becomes 0.8 on stone but stays 1.2 on ice.
      float scale = super.computeScale(rayTraceResultIn, worldIn, position, blockState);
      if (this.getFlag() && blockState.getBlock() != Blocks.ICE && blockState.getBlock() != Blocks.PACKED_ICE && blockState.getBlock() != Blocks.BLUE_ICE && blockState.getBlock() != Blocks.SNOW) {
         scale = Math.min(0.8F, scale);
      }

      return scale;
   }

   @Override
   protected void updateAI(Payload tag) {
      // All effects and the position update are skipped on a remote controller.
      if (!this.controller.isRemote) {
         if (tag.settings != null) {
            if (this.shooter != null) {
               // With a shooter, a true scale result either sets the shooter's speed to 5 when the
               // settings are not eligible, or applies the shooter's state to them.
               if (tag.settings.scale(StyleModifier.fromNamedLabel(this.shooter), 8.0F)) {
                  if (!tag.settings.isEligible()) {
                     this.shooter.setSpeed(5.0F);
                  } else {
                     this.applyState(this.shooter, tag.settings);
                  }
               }
            } else {
               tag.settings.scale(StyleModifier.GENERIC, 5.0F);
            }

            if (tag.settings instanceof ParticleEmitter) {
               // The controller's pose picks the duration: 10 seconds when swimming and 40 when
               // flying, giving counts of 200 and 800. Any other pose leaves 0, so nothing is
               // added.
               int seconds = 0;
               if (this.controller.getPose() == Pose.SWIMMING) {
                  seconds = 10;
               } else if (this.controller.getPose() == Pose.FLYING) {
                  seconds = 40;
               }

               if (seconds > 0) {
                  ((ParticleEmitter)tag.settings).addNeighbours(new StackCount(Particles.SMOKE.id, 20 * seconds, 1));
               }
            }
         }

         this.controller.handleEvent(this, STRIKE, SUBSCRIPT, SUPERSCRIPT_ALT, 1.0F, false, this.controller.getHandler().translate(StringDecoder.decode("ZWJkOGZhZjc3MjViNmU5YTRiMTBiODFiZmNkNDIwMDJjNmYzSOSC")));
         this.updatePosition();
      }
   }

   @Override
   public boolean isAffectedByFluids() {
      return false;
   }

   @Override
   public boolean isPushable(StyleModifier source, float amount) {
      return false;
   }

   /**
    * Registers watched data slot 10, which holds the flag as a byte.
    */
   @Override
   protected void initData() {
      this.dataWatcher.addObject(10, Byte.valueOf((byte) 0));
   }

   public boolean getFlag() {
      // Any stored byte other than 1 reads as false.
      int value = this.dataWatcher.getByte(10);
      return value == 1;
   }

   public void setFlag5(boolean flag) {
      this.dataWatcher.updateObject(10, Byte.valueOf((byte) (flag ? 1 : 0)));
   }
}
