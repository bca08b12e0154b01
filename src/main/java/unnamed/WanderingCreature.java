package unnamed;

public class WanderingCreature extends AbstractWidget implements Updatable {
   private static final String CLASS_ID = "CL_00001650";

   public WanderingCreature(World2 world) {
      super(world);
      this.setSize(0.7F, 1.9F);
      ((VoxelRayTracer)this.getNavigation()).setFilled(true);
      this.goalSelector.addGoal(1, new PulsingShot(this, 1.25, 20, 10.0F));
      this.goalSelector.addGoal(2, new WanderAI(this, 1.0));
      this.goalSelector.addGoal(3, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 6.0F));
      this.goalSelector.addGoal(4, new CirclePlacement(this));
      this.targetSelector.addGoal(1, new NearestTargetGoal(this, TargetEntity.class, 10, true, false, TargetFilters.HOSTILE));
   }

   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      this.getAttribute(Attributes.MAX_HEALTH).withValue(4.0);
      this.getAttribute(Attributes.MOVEMENT_SPEED).withValue(0.20000000298023224);
   }

   @Override
   public void tick() {
      super.tick();
      if (!this.world.isRemote) {
         int x0 = MathUtil.floor(this.originX);
         int y0 = MathUtil.floor(this.originY);
         // width is used as the z coordinate here and in update.
         int z0 = MathUtil.floor(this.width);
         if (this.isAggressive()) {
            // Aggression also costs 1 health per tick.
            this.damage(DamageSource.ATTACK, 1.0F);
         }

         // Above 1.0 temperature, this costs 1 health every tick.
         if (this.world.getBiome(new Vec3(x0, 0, z0)).getTemperature(new Vec3(x0, y0, z0)) > 1.0F) {
            this.damage(DamageSource.MAGIC, 1.0F);
         }

         // check the four corners around the current position
         for(int i = 0; i < 4; ++i) {
            // Offsets cycle -1,+1,-1,+1 on x and -1,-1,+1,+1 on z, so the four points sit 0.25
            // either side of the position.
            int x = MathUtil.floor(this.originX + (i % 2 * 2 - 1) * 0.25F);
            int y = MathUtil.floor(this.originY);
            int z = MathUtil.floor(this.width + (i / 2 % 2 * 2 - 1) * 0.25F);
            if (this.world.canSee(new Vec3(x, y, z)).getCollision().getType() == CollisionType.NONE && this.world.getBiome(new Vec3(x, 0, z)).getTemperature(new Vec3(x, y, z)) < 0.8F && Directions.UP.dot(this.world, new Vec3(x, y, z))) {
               this.world.spawnParticles(new Vec3(x, y, z), Directions.UP.getDefaultState());
            }
         }
      }

   }

   @Override
   protected EntryRegistry5 getRegistryEntry() {
      return Entries.ENTRY;
   }

   @Override
   protected void dropLoot(boolean killedByPlayer, int lootingLevel) {
      // Drops 0 to 15 items; zero is possible.
      int count = this.random.nextInt(16);

      for(int j = 0; j < count; ++j) {
         this.dropItem(Entries.ENTRY, 1);
      }

   }

   @Override
   public void update(ParticleEmitter target, float distanceFactor) {
      SpawnedEntity projectile = new SpawnedEntity(this.world, this);
      double targetY = target.originY + target.getPoint() - 1.100000023841858;
      double dx = target.originX - this.originX;
      double dy = targetY - projectile.originY;
      double dz = target.width - this.width;
      // Aim is raised by 0.2 of the horizontal distance: dx 3 and dz 4 give 5, adding 1.0 to dy.
      projectile.playSoundAt(dx, dy + MathUtil.sqrt(dx * dx + dz * dz) * 0.2F, dz, 1.6F, 12.0F);
      // Pitch is 1 divided by 0.8 to 1.2, so about 0.83 to 1.25.
      this.playSound(StringDecoder.decode("NzJhMDhmZGZjY2MzYjg3NTMwZmIzMTZhYTk1MTI4YzU2ZWIwM2ZiZGMzSOSC"), 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
      this.world.spawnEntity(projectile);
   }

   @Override
   public float getEyeHeight() {
      return 1.7F;
   }
}
