/*
 * Steers the entity toward the stored target point on each update call, but only while the helper
 * is active and the entity's target reports not alive. It turns the body and head yaw, eases the
 * move speed, adds small periodic sway and bob velocities plus a climb term, and eases the
 * rotation tracker's look point toward a spot ahead on the way. In every other case it zeroes the
 * move speed and clears the looking flag.
 */
package unnamed;

class PoseRenderer extends LookHelper {
   private LivingEntity trackedEntity;
   private static final String CLASS_ID = "CL_00002209";
   final LivingEntity entity;

   public PoseRenderer(LivingEntity c) {
      super(c);
      this.entity = c;
      this.trackedEntity = this.entity;
   }

   @Override
   public void update() {
      if (this.active && !this.trackedEntity.getTarget().isAlive()) {
         double dx = this.targetX - this.trackedEntity.x;
         double dy = this.targetY - this.trackedEntity.y;
         double dz = this.targetZ - this.trackedEntity.z;
         double distance = MathUtil.sqrt(dx * dx + dy * dy + dz * dz);
         double dyNorm = dy / distance;
         // atan2 gives the horizontal heading in degrees, and the 90 offset converts it to yaw: a
         // target along +z (dx=0, dz=1) gives 90-90=0.
         float targetYaw = (float)(Math.atan2(dz, dx) * 180.0D / 3.141592653589793D) - 90.0F;
         this.trackedEntity.yaw = this.clampAngleStep(this.trackedEntity.yaw, targetYaw, 30.0F);
         this.trackedEntity.headYaw = this.trackedEntity.yaw;
         // The wanted speed is the stored speed times the blueFactor attribute; the next step
         // closes an eighth of the gap, so 0.2 toward 0.4 becomes 0.225.
         float newSpeed = (float)(this.speed * this.trackedEntity.getAttribute(EntityAttributes.blueFactor).getValue());
         // ease the current move speed towards the wanted speed
         this.trackedEntity.setMoveSpeed(this.trackedEntity.getMoveSpeed() + (newSpeed - this.trackedEntity.getMoveSpeed()) * 0.125F);
         // periodic sway, phase-shifted per entity
         double sway = Math.sin((this.trackedEntity.ticksExisted + this.trackedEntity.getId()) * 0.5D) * 0.05D;
         double cosYaw = Math.cos(this.trackedEntity.yaw * 3.1415927F / 180.0F);
         double sinYaw = Math.sin(this.trackedEntity.yaw * 3.1415927F / 180.0F);
         // Sway pushes along the (cos yaw, sin yaw) axis; adding ticksExisted to the id offsets
         // the phase per entity.
         this.trackedEntity.vx += sway * cosYaw;
         this.trackedEntity.vz += sway * sinYaw;
         double bob = Math.sin((this.trackedEntity.ticksExisted + this.trackedEntity.getId()) * 0.75D) * 0.05D;
         this.trackedEntity.vy += bob * (sinYaw + cosYaw) * 0.25D;
         // Climb scales with move speed and the vertical share of the direction, dy/distance.
         this.trackedEntity.vy += this.trackedEntity.getMoveSpeed() * dyNorm * 0.1D;
         RotationTracker tracker = this.trackedEntity.getRotationTracker();
         // Look target sits two units from the entity along the horizontal direction to the target
         // point.
         double lookTargetX = this.trackedEntity.x + dx / distance * 2.0D;
         double lookTargetY = this.trackedEntity.getEyeHeight() + this.trackedEntity.y + dyNorm / distance * 1.0D;
         double lookTargetZ = this.trackedEntity.z + dz / distance * 2.0D;
         double lookX = tracker.getLookX();
         double lookY = tracker.getLookY();
         double lookZ = tracker.getLookZ();
         // When the tracker cannot see, easing starts from the look target itself, so the look
         // point lands there at once.
         if (!tracker.canSee()) {
            lookX = lookTargetX;
            lookY = lookTargetY;
            lookZ = lookTargetZ;
         }

         // Each call moves the look point an eighth of the way toward the look target, passing 10
         // and 40 as its other arguments.
         this.trackedEntity.getRotationTracker().setPositionAndRotation(lookX + (lookTargetX - lookX) * 0.125D, lookY + (lookTargetY - lookY) * 0.125D, lookZ + (lookTargetZ - lookZ) * 0.125D, 10.0F, 40.0F);
         this.trackedEntity.setLookingAt(true);
      } else {
         this.trackedEntity.setMoveSpeed(0.0F);
         this.trackedEntity.setLookingAt(false);
      }

   }
}
