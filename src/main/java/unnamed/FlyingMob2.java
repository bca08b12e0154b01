package unnamed;

public class FlyingMob2 extends AbstractContactSolver {
   /**
    * Ticks left on the push; tickFlight takes one off per call and interact adds 3600 per use of
    * the item. It is saved as a short, so a value above 32767 comes back wrapped on reload.
    */
   private int timer;
   /**
    * These hide the inherited motion fields and hold a horizontal push vector, while super.motionX
    * and super.motionZ stay the entity's actual velocity.
    */
   public double motionX;
   public double motionZ;
   private static final String REGISTRY_NAME = "CL_00001675";

   public FlyingMob2(World2 world) {
      super(world);
   }

   public FlyingMob2(World2 world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   public ActionState getBounds() {
      return ActionState.FURNACE;
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // Slot 16 starts at zero, so the flag begins clear; only bit 0 is ever changed.
      this.dataWatcher.addObject(16, new Byte((byte)0));
   }

   @Override
   public void tickFlight() {
      super.tickFlight();
      if (this.timer > 0) {
         --this.timer;
      }

      // Once the timer runs out, the push is cleared so updateMovement takes the plain damping
      // branch.
      if (this.timer <= 0) {
         this.motionX = 0.0D;
         this.motionZ = 0.0D;
      }

      // The flag follows the timer on every tick, and while it is set a particle spawns with a
      // 1-in-4 chance.
      this.setFlyingFlag(this.timer > 0);
      if (this.hasFlyingFlag() && this.random.nextInt(4) == 0) {
         this.world.addParticle(ParticleTypes.PARTICLE, this.posX, this.posY + 0.8D, this.posZ, 0.0D, 0.0D, 0.0D, new int[0]);
      }

   }

   @Override
   protected double describe2() {
      return 0.2D;
   }

   @Override
   public void applyStyle(StyleModifier style) {
      super.applyStyle(style);
      if (!style.isItalic()) {
         // One Blocks.SECOND stack drops unless the style is italic.
         this.dropItem(new ItemStack(Blocks.SECOND, 1), 0.0F);
      }

   }

   @Override
   protected void solvePositionConstraint(Vec3 pos, KeyedStore state) {
      super.solvePositionConstraint(pos, state);
      // The push is only reshaped when it and the velocity are both above their small thresholds;
      // otherwise it is left as it is.
      double speedSq = this.motionX * this.motionX + this.motionZ * this.motionZ;
      if (speedSq > 1.0E-4D && super.motionX * super.motionX + super.motionZ * super.motionZ > 0.001D) {
         double speed = MathUtil.sqrt(speedSq);
         this.motionX /= speed;
         this.motionZ /= speed;
         // stop when the push direction opposes the current movement
         if (this.motionX * super.motionX + this.motionZ * super.motionZ < 0.0D) {
            this.motionX = 0.0D;
            this.motionZ = 0.0D;
         } else {
            // For example, a push of (0.3, 0.4) has speed 0.5, becomes (0.6, 0.8), and is then
            // scaled by 0.5 / 0.2 = 2.5 to (1.5, 2.0).
            double scale = speed / this.describe2();
            this.motionX *= scale;
            this.motionZ *= scale;
         }
      }

   }

   @Override
   protected void updateMovement() {
      double speedSq = this.motionX * this.motionX + this.motionZ * this.motionZ;
      // This branch also leaves the stored push as a unit vector. With a steady push, v = 0.8v + 1
      // settles the horizontal speed at 5.
      if (speedSq > 1.0E-4D) {
         double speed = MathUtil.sqrt(speedSq);
         this.motionX /= speed;
         this.motionZ /= speed;
         double push = 1.0D;
         super.motionX *= 0.800000011920929D;
         // Vertical velocity is zeroed in both branches.
         super.motionY *= 0.0D;
         super.motionZ *= 0.800000011920929D;
         super.motionX += this.motionX * push;
         super.motionZ += this.motionZ * push;
      } else {
         super.motionX *= 0.9800000190734863D;
         super.motionY *= 0.0D;
         super.motionZ *= 0.9800000190734863D;
      }

      // The parent moves the entity only after the velocity has been adjusted.
      super.updateMovement();
   }

   @Override
   public boolean interact(AbstractHighlightWidget player) {
      ItemStack stack = player.inventory.getCurrentItem();
      if (stack != null && stack.getItem() == Items.FLYING_ITEM) {
         // The item is consumed only when abilities.hidden is false, and an emptied slot is
         // cleared, but the timer grows either way.
         if (!player.abilities.hidden && --stack.count == 0) {
            player.inventory.setItem(player.inventory.currentSlot, (ItemStack)null);
         }

         this.timer += 3600;
      }

      // Every interaction aims the push away from the player, even without the item.
      this.motionX = this.posX - player.posX;
      this.motionZ = this.posZ - player.posZ;
      return true;
   }

   @Override
   protected void writeAdditional(NbtCompound tag) {
      super.writeAdditional(tag);
      // These three keys must match the ones readAdditional reads.
      tag.setDouble(StringDecoder.decode("YmQ1NGZkMGQ2MDUzYTkzMGJlNTY1MzE5ZjJkOWU2MTVkZWJmMjI4SOSC"), this.motionX);
      tag.setDouble(StringDecoder.decode("NmQ1NzQ3YmMyYjQ3YmNlMjI3MzQyZWZlNzA0MjI4OTFjMDgwNDUzYzEwM2NiSOSC"), this.motionZ);
      tag.setShort(StringDecoder.decode("NjgzMzExNzNkMWFkN2ExYzkzNzc4Y2I5ZWQ4YmUzZTFkNTA2ODczYzFlSOSC"), (short)this.timer);
   }

   @Override
   protected void readAdditional(NbtCompound tag) {
      super.readAdditional(tag);
      this.motionX = tag.getDouble(StringDecoder.decode("YmQ1NGZkMGQ2MDUzYTkzMGJlNTY1MzE5ZjJkOWU2MTVkZWJmMjI4SOSC"));
      this.motionZ = tag.getDouble(StringDecoder.decode("NmQ1NzQ3YmMyYjQ3YmNlMjI3MzQyZWZlNzA0MjI4OTFjMDgwNDUzYzEwM2NiSOSC"));
      this.timer = tag.getShort(StringDecoder.decode("NjgzMzExNzNkMWFkN2ExYzkzNzc4Y2I5ZWQ4YmUzZTFkNTA2ODczYzFlSOSC"));
   }

   // bit 0 of watcher slot 16 holds the flag
   protected boolean hasFlyingFlag() {
      return (this.dataWatcher.getByte(16) & 1) != 0;
   }

   protected void setFlyingFlag(boolean flag) {
      if (flag) {
         this.dataWatcher.updateObject(16, Byte.valueOf((byte)(this.dataWatcher.getByte(16) | 1)));
      } else {
         // ANDing with -2 clears bit 0 and keeps every other bit.
         this.dataWatcher.updateObject(16, Byte.valueOf((byte)(this.dataWatcher.getByte(16) & -2)));
      }

   }

   @Override
   public KeyedStore getState() {
      // Uses Blocks.FIRST while the flag is set and Blocks.SECOND otherwise.
      return (this.hasFlyingFlag() ? Blocks.FIRST : Blocks.SECOND).getDefaultState().withProperty(StateProperties.PROPERTY, Direction.DEFAULT);
   }
}
