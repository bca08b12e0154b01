/*
 * Models an entity that runs a 600-tick countdown, started by setTarget when the held item is
 * Items.EGG and the entity's spawn ticks are zero. Each applyDamping call decrements the countdown
 * and emits smoke. The countdown is cleared by damage or nonzero spawn ticks, and it is saved to
 * NBT. canStart needs the block below to match box and light above 8. Status byte 18 links
 * setTarget to the smoke burst in onEvent.
 */
package unnamed;

public abstract class AbstractEntity extends ScrollBarBase implements Hue {
   protected Box box = Blocks.GRASS;
   private int cooldown;
   private AbstractHighlightWidget target;
   private static final String CLASS_ID = "CL_00001638";

   public AbstractEntity(World2 world) {
      super(world);
   }

   @Override
   protected void resetState() {
      // The countdown only survives while getSpawnTicks() is zero, so any nonzero value wipes it
      // before the superclass reset.
      if (getSpawnTicks() != 0) {
         cooldown = 0;
      }

      super.resetState();
   }

   @Override
   public void applyDamping() {
      super.applyDamping();
      // The same check runs every tick, so a countdown set earlier is dropped as soon as spawn
      // ticks become nonzero.
      if (getSpawnTicks() != 0) {
         cooldown = 0;
      }

      if (cooldown > 0) {
         cooldown--;
         // Emit a particle every 10 ticks while the cooldown runs
         if (cooldown % 10 == 0) {
            // Each coordinate spreads the particle inside the bounding box: rand*2w - w spans [-w,
            // w), so width 0.5 puts x in [posX-0.5, posX+0.5).
            double d = random.nextGaussian() * 0.02;
            double e = random.nextGaussian() * 0.02;
            double f = random.nextGaussian() * 0.02;
            world.addParticle(
               ParticleType.SMOKE,
               posX + random.nextFloat() * width * 2.0F - width,
               posY + 0.5 + random.nextFloat() * height,
               posZ + random.nextFloat() * width * 2.0F - width,
               d,
               e,
               f,
               new int[0]
            );
         }
      }
   }

   @Override
   public boolean reduceDamage(StyleModifier source, float amount) {
      // Sources matched by isEligible are ignored outright and keep the countdown; any other hit
      // clears it before normal damage handling.
      if (isEligible(source)) {
         return false;
      } else {
         cooldown = 0;
         return super.reduceDamage(source, amount);
      }
   }

   @Override
   public float getCost(Vec3 progress) {
      // Grass below gives a fixed 10, otherwise brightness minus 0.5, so brightness 0.8 yields
      // 0.3.
      return world.getBlockState(progress.down()).getBlock() == Blocks.GRASS ? 10.0F : world.getBrightness(progress) - 0.5F;
   }

   @Override
   public void writeNbt(NbtCompound nbt) {
      super.writeNbt(nbt);
      // readNbt must use the identical key or the countdown reloads as 0.
      nbt.putInt(StringDecoder.decode("NzQ2YzhjNzQ1MTk1YmExMjM4MGU4YzE1YTM5MzU1OWRhZjgwSOSC"), cooldown);
   }

   @Override
   public void readNbt(NbtCompound nbt) {
      super.readNbt(nbt);
      cooldown = nbt.getInt(StringDecoder.decode("NzQ2YzhjNzQ1MTk1YmExMjM4MGU4YzE1YTM5MzU1OWRhZjgwSOSC"));
   }

   @Override
   public boolean canStart() {
      // Flooring rounds toward negative infinity, so x = -0.5 maps to block -1, not 0.
      int i = MathUtil.floor(posX);
      int j = MathUtil.floor(getBoundingBox().minY);
      int k = MathUtil.floor(posZ);
      Vec3 pos = new Vec3(i, j, k);
      return world.getBlockState(pos.down()).getBlock() == box && world.getLightLevel(pos, 0) > 8 && super.canStart();
   }

   @Override
   public int getTalkInterval() {
      return 120;
   }

   @Override
   protected boolean canDespawn() {
      return false;
   }

   @Override
   protected int getSpawnCount(AbstractHighlightWidget parameters) {
      // nextInt(3) yields 0 to 2, giving counts 1 to 3.
      return 1 + world.random.nextInt(3);
   }

   public boolean isSpawnEgg(ItemStack stack) {
      return stack == null ? false : stack.getItem() == Items.EGG;
   }

   @Override
   public boolean trySpawn(AbstractHighlightWidget parameters) {
      ItemStack itemStack = parameters.inventory.getCurrentItem();
      if (itemStack != null) {
         // This branch needs spawn ticks at zero and no countdown running, so a second egg is
         // refused until it expires.
         if (isSpawnEgg(itemStack) && getSpawnTicks() == 0 && cooldown <= 0) {
            this.spawnAt(parameters, itemStack);
            this.setTarget(parameters);
            return true;
         }

         if (isBaby() && isSpawnEgg(itemStack)) {
            this.spawnAt(parameters, itemStack);
            // Integer division happens before scaling: spawn ticks -400 gives 400/20 = 20, times
            // 0.1 = 2.
            this.growUp((int)(-getSpawnTicks() / 20 * 0.1F), true);
            return true;
         }
      }

      return super.trySpawn(parameters);
   }

   protected void spawnAt(AbstractHighlightWidget parameters, ItemStack itemStack) {
      // When the hidden ability flag is set, the item is not consumed.
      if (!parameters.abilities.hidden) {
         itemStack.count--;
         if (itemStack.count <= 0) {
            parameters.inventory.set(parameters.inventory.currentSlot, (ItemStack)null);
         }
      }
   }

   public void setTarget(AbstractHighlightWidget target) {
      // 600 decrements, one per applyDamping call, with smoke at 590, 580 … 0, which makes 60
      // emissions.
      cooldown = 600;
      this.target = target;
      world.sendEntityStatus(this, (byte)18);
   }

   public AbstractHighlightWidget getOwner() {
      return this.target;
   }

   public boolean isSpawnDelayed() {
      return cooldown > 0;
   }

   public void clearSpawnDelay() {
      cooldown = 0;
   }

   public boolean isEquivalentTo(AbstractEntity entity) {
      // An entity never matches itself; two distinct same-class entities match only when both
      // countdowns are running.
      if (entity == this) {
         return false;
      } else if (entity.getClass() != this.getClass()) {
         return false;
      } else {
         return this.isSpawnDelayed() && entity.isSpawnDelayed();
      }
   }

   @Override
   public void onEvent(byte status) {
      // Status 18 comes from setTarget and plays a seven-particle burst with the same spread as
      // the tick particles.
      if (status == 18) {
         for (int i = 0; i < 7; i++) {
            double d = random.nextGaussian() * 0.02;
            double e = random.nextGaussian() * 0.02;
            double f = random.nextGaussian() * 0.02;
            world.addParticle(
               ParticleType.SMOKE,
               posX + random.nextFloat() * width * 2.0F - width,
               posY + 0.5 + random.nextFloat() * height,
               posZ + random.nextFloat() * width * 2.0F - width,
               d,
               e,
               f,
               new int[0]
            );
         }
      } else {
         super.onEvent(status);
      }
   }
}
