/*
 * A ranged-attack goal usable while the entity has a target; each onDetach call advances a counter
 * only while the target is within 64 units and visible. At 10 it raises level event 1007; at 20 it
 * raises event 1008, spawns a projectile and drops the counter to -40.
 */
package unnamed;

class MeleeAttackGoal extends AbstractSlot2
{
 private Entity3 entity;
 public int cooldown;
 private static final String ID = "CL_00002215";

 final Entity3 source;

 MeleeAttackGoal(Entity3 source)
 {
  this.source = source;
  // Both fields hold the same reference; only entity is read.
  this.entity = source;
 }

 @Override
 public boolean canUse()
 {
  return this.entity.getTarget() != null;
 }

 @Override
 public void start()
 {
  this.cooldown = 0;
 }

 @Override
 public void stop()
 {
  this.entity.setAggressive(false);
 }

 @Override
 public void onDetach()
 {
  ParticleEmitter target = this.entity.getTarget();
  double range = 64.0D;

  // Squared distance against 64² (4096) skips a square root.
  if (target.distanceToSqr(this.entity) < range * range && this.entity.canSee(target))
  {
   World2 world = this.entity.world;
   ++this.cooldown;

   if (this.cooldown == 10)
   {
    world.levelEvent((AbstractHighlightWidget)null, 1007, new Vec3(this.entity), 0);
   }

   if (this.cooldown == 20)
   {
    double offset = 4.0D;
    Vec32 look = this.entity.getViewVector(1.0F);
    // Offsets are measured from the muzzle point, 4 units along the view vector, where the
    // projectile spawns.
    double dx = target.x - (this.entity.x + look.xCoord * offset);
    double dy = target.getPosition().yBits + (double)(target.eyeHeight / 2.0F) - (0.5D + this.entity.y + (double)(this.entity.eyeHeight / 2.0F));
    double dz = target.z - (this.entity.z + look.zCoord * offset);
    world.levelEvent((AbstractHighlightWidget)null, 1008, new Vec3(this.entity), 0);
    VehicleEntity projectile = new VehicleEntity(world, this.entity, dx, dy, dz);
    projectile.owner = this.entity.getOwner();
    projectile.x = this.entity.x + look.xCoord * offset;
    projectile.y = this.entity.y + (double)(this.entity.eyeHeight / 2.0F) + 0.5D;
    projectile.z = this.entity.z + look.zCoord * offset;
    world.addEntity(projectile);
    // negative value delays the next shot
    this.cooldown = -40;
   }
  }
  else if (this.cooldown > 0)
  {
   // Only positive counts decay, so a -40 delay holds while the target is out of reach.
   --this.cooldown;
  }

  // True only for counts 11 to 19, since 20 is reset to -40 first.
  this.entity.setAggressive(this.cooldown > 10);
 }
}
