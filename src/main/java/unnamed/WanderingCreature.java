/*
 * Defines a creature whose server-side tick hurts it in water or in biomes warmer than 1.0 and
 * lays snow layers around its feet in biomes colder than 0.8. When update is given a target, it
 * spawns an entity, aims it upward toward the target and plays a sound.
 */
package unnamed;

import com.google.common.base.Predicates;

public class WanderingCreature extends AbstractWidget implements Updatable {
   private static final String CLASS_ID = "CL_00001650";

   public WanderingCreature(World2 world) {
      super(world);
      this.setSize(0.7F, 1.9F);
      ((VoxelRayTracer)this.getNavigator()).setFilled(true);
      this.goalSelector.addGoal(1, new PulsingShot(this, 1.25, 20, 10.0F));
      this.goalSelector.addGoal(2, new WanderAI(this, 1.0));
      this.goalSelector.addGoal(3, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 6.0F));
      this.goalSelector.addGoal(4, new CirclePlacement(this));
      this.targetSelector.addGoal(1, new WanderGoal7(this, ResourceLocator.class, 10, true, false, Predicates.alwaysTrue()));
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(4.0);
      this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.20000000298023224);
   }

   @Override
   public void tick() {
      super.tick();
      // World effects run only when isRemote is false.
      if (!this.world.isRemote) {
         int x0 = MathUtil.floor(this.posX);
         int y0 = MathUtil.floor(this.posY);
         int z0 = MathUtil.floor(this.posZ);
         if (this.isInWater()) {
            // Water costs 1 health per tick.
            this.reduceDamage(StyleModifier.DROWN, 1.0F);
         }

         // Biomes between 0.8 and 1.0 get neither this damage nor snow.
         if (this.world.getBiome(new Vec3(x0, 0, z0)).temperature > 1.0F) {
            this.reduceDamage(StyleModifier.MAGIC, 1.0F);
         }

         // check the four corners around the current position
         for(int i = 0; i < 4; ++i) {
            // The offsets sample four points a quarter block from the centre: i=0 gives (-0.25,
            // -0.25), i=1 gives (+0.25, -0.25), i=2 gives (-0.25, +0.25) and i=3 gives (+0.25,
            // +0.25).
            int x = MathUtil.floor(this.posX + (i % 2 * 2 - 1) * 0.25F);
            int y = MathUtil.floor(this.posY);
            int z = MathUtil.floor(this.posZ + (i / 2 % 2 * 2 - 1) * 0.25F);
            // Snow is placed only into air, only in a cold biome and only where the snow layer's
            // own placement check passes.
            if (this.world.getBlockState(new Vec3(x, y, z)).getBlock().getMaterial() == Material.AIR && this.world.getBiome(new Vec3(x, 0, z)).temperature < 0.8F && Blocks.SNOW_LAYER.canPlaceAt(this.world, new Vec3(x, y, z))) {
               this.world.setBlockState(new Vec3(x, y, z), Blocks.SNOW_LAYER.getDefaultState());
            }
         }
      }

   }

   @Override
   protected EntryRegistry5 getRegistryEntry() {
      return Items.SNOWBALL;
   }

   @Override
   protected void dropLoot(boolean killedByPlayer, int lootingLevel) {
      // nextInt(16) yields 0 to 15 drops of one snowball each.
      int count = this.random.nextInt(16);

      for(int j = 0; j < count; ++j) {
         this.dropItem(Items.SNOWBALL, 1);
      }

   }

   @Override
   public void update(ParticleEmitter target, float distanceFactor) {
      SpawnedEntity projectile = new SpawnedEntity(this.world, this);
      double targetY = target.posY + target.getEyeHeight() - 1.100000023841858;
      double dx = target.posX - this.posX;
      // dy is taken from the spawned entity's own starting height.
      double dy = targetY - projectile.posY;
      double dz = target.posZ - this.posZ;
      // The lift grows with horizontal distance, so a target 10 blocks away raises dy by 2.
      projectile.playSoundAt(dx, dy + MathUtil.sqrt(dx * dx + dz * dz) * 0.2F, dz, 1.6F, 12.0F);
      // The pitch is 1 divided by a value from 0.8 to 1.2, which is about 0.83 to 1.25.
      this.playSound(StringDecoder.decode("NzJhMDhmZGZjY2MzYjg3NTMwZmIzMTZhYTk1MTI4YzU2ZWIwM2ZiZGMzSOSC"), 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
      this.world.spawnEntity(projectile);
   }

   @Override
   public float getEyeHeight() {
      return 1.7F;
   }
}
