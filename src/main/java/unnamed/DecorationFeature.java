/*
 * An entity with low health whose damping step animates wing fields, slows its descent, and on the
 * server drops a laid-egg item on a random countdown. The constructor registers eight goals at
 * priorities 0 to 7. applyDamping drives the wing fields and the countdown, while readNbt and
 * writeNbt save and restore the jumping flag and the countdown under matching keys. The jumping
 * flag, read through isMoving, blocks the egg drop, permits despawning when nothing rides, and
 * fixes getSpawnCount at 10.
 */
package unnamed;

public class DecorationFeature extends AbstractEntity {
   public float wingPhase;
   public float wingAngle;
   public float wingRotation;
   public float prevWingPhase;
   /**
    * Starts at 1 and is multiplied by 0.9 on each damping call; while airborne it is reset to 1
    * whenever it is below 1.
    */
   public float wingFlap = 1.0F;
   /**
    * Decremented only when the earlier clauses of the drop condition pass (server side, not a
    * baby, not isMoving), because && short-circuits.
    */
   public int flapCooldown;
   public boolean jumping;
   private static final String classId = "CL_00001639";

   public DecorationFeature(World2 world) {
      super(world);
      this.setSize(0.4F, 0.7F);
      // nextInt(6000) yields 0 to 5999, so the countdown starts between 6000 and 11999.
      this.flapCooldown = this.random.nextInt(6000) + 6000;
      this.goalSelector.addGoal(0, new ChanceTask(this));
      this.goalSelector.addGoal(1, new BoundedTarget(this, 1.4D));
      this.goalSelector.addGoal(2, new WanderGoal(this, 1.0D));
      this.goalSelector.addGoal(3, new TimedAttackTask(this, 1.0D, Items.SEEDS, false));
      this.goalSelector.addGoal(4, new RandomStrollGoal(this, 1.1D));
      this.goalSelector.addGoal(5, new WanderAI(this, 1.0D));
      this.goalSelector.addGoal(6, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 6.0F));
      this.goalSelector.addGoal(7, new CirclePlacement(this));
   }

   @Override
   public float getEyeHeight() {
      return this.height;
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(4.0D);
      this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D);
   }

   @Override
   public void applyDamping() {
      super.applyDamping();
      this.prevWingPhase = this.wingPhase;
      this.wingRotation = this.wingAngle;
      // Rises by 1.2 per call in the air and falls by 0.3 on the ground, then is clamped to [0,
      // 1]; for example, 0 becomes 1.2 in the air, which clamps to 1.
      this.wingAngle = (float)(this.wingAngle + (this.onGround ? -1 : 4) * 0.3D);
      this.wingAngle = MathUtil.clamp(this.wingAngle, 0.0F, 1.0F);
      if (!this.onGround && this.wingFlap < 1.0F) {
         this.wingFlap = 1.0F;
      }

      // Airborne, the value goes 1 to 0.9 and is reset to 1 on the next call, so wingPhase grows
      // by 1.8 per call. On the ground it decays geometrically toward 0.
      this.wingFlap = (float)(this.wingFlap * 0.9D);
      if (!this.onGround && this.motionY < 0.0D) {
         // Only downward motion is damped, losing 40% per call, which limits how fast the entity
         // can fall.
         this.motionY *= 0.6D;
      }

      this.wingPhase += this.wingFlap * 2.0F;
      // on the server, drop an item each time the cooldown runs out
      if (!this.world.isRemote && !this.isBaby() && !this.isMoving() && --this.flapCooldown <= 0) {
         // The pitch is 1 plus 0.2 times the difference of two uniform floats, so it lies between
         // 0.8 and 1.2.
         this.playSound(StringDecoder.decode("NzgzM2Y3ZWFhMmE4NTA4OWIwNDhiNGVhZTBiOThjZTVmNDJhMzdmYjY4N2Q4SOSC"), 1.0F, (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F);
         this.dropItem(Items.LAID_EGG, 1);
         // Rerolls the countdown over the same 6000 to 11999 range the constructor uses.
         this.flapCooldown = this.random.nextInt(6000) + 6000;
      }
   }

   @Override
   public void fall(float distance) {
   }

   @Override
   protected String getAmbientSound() {
      return StringDecoder.decode("M2I3YzIzZmFhYmViYzViNWMyNDQyYjEzYmI5NTEzNzJlN2QzMWIxZjJmOWM4SOSC");
   }

   @Override
   protected String getHurtSound() {
      return StringDecoder.decode("MjM5YmRhNTk5YmQzOWRmMGRlMjIwMjk1NTk4YjVmODk1ZmUyYjFiSOSC");
   }

   @Override
   protected String getDeathSound() {
      return StringDecoder.decode("MjM5YmRhNTk5YmQzOWRmMGRlMjIwMjk1NTk4YjVmODk1ZmUyYjFiSOSC");
   }

   @Override
   protected void playStepSound(Vec3 pos, Box state) {
      this.playSound(StringDecoder.decode("MDE3MjFiMWI3MzZlNGQ3ZjJiNzk1Zjg4YmFkZWNiZDI1MjMzYzAzSOSC"), 0.15F, 1.0F);
   }

   @Override
   protected EntryRegistry5 getRegistryEntry() {
      return Items.FEATHER;
   }

   @Override
   protected void dropLoot(boolean hit, int looting) {
      // Each feather roll is 0 to 2 plus 0 to looting; with looting 2 that gives 0 to 4 feathers,
      // plus exactly one meat item below.
      int count = this.random.nextInt(3) + this.random.nextInt(1 + looting);

      for(int i = 0; i < count; ++i) {
         this.dropItem(Items.FEATHER, 1);
      }

      if (this.isRareRoll()) {
         this.dropItem(Items.COOKED_MEAT, 1);
      } else {
         this.dropItem(Items.RAW_MEAT, 1);
      }

   }

   @Override
   public DecorationFeature createChild(ScrollBarBase factory) {
      return new DecorationFeature(this.world);
   }

   @Override
   public boolean isSpawnEgg(ItemStack stack) {
      // A null stack returns false instead of throwing.
      return stack != null && stack.getItem() == Items.SEEDS;
   }

   @Override
   public void readNbt(NbtCompound tagCompound) {
      super.readNbt(tagCompound);
      this.jumping = tagCompound.getBoolean(StringDecoder.decode("ZjVjMDgxZjExNjRmMGM4MTFmNDhkYWVmY2Q5ZmYwZWE4MDllOWE1ZWZjSOSC"));
      // The hasKey guard keeps the cooldown rolled in the constructor when the tag lacks this key;
      // jumping has no such guard and is always read.
      if (tagCompound.hasKey(StringDecoder.decode("ZmNlZDA0YWEyNWRjOWVjYmJlZDk1MjIyOWQ5MGIxMTQwSOSC"))) {
         this.flapCooldown = tagCompound.getInt(StringDecoder.decode("ZmNlZDA0YWEyNWRjOWVjYmJlZDk1MjIyOWQ5MGIxMTQwSOSC"));
      }

   }

   @Override
   protected int getSpawnCount(AbstractHighlightWidget player) {
      // Returns a fixed 10 while isMoving is true; otherwise it defers to the superclass.
      return this.isMoving() ? 10 : super.getSpawnCount(player);
   }

   @Override
   public void writeNbt(NbtCompound tagCompound) {
      super.writeNbt(tagCompound);
      tagCompound.putBoolean(StringDecoder.decode("ZjVjMDgxZjExNjRmMGM4MTFmNDhkYWVmY2Q5ZmYwZWE4MDllOWE1ZWZjSOSC"), this.jumping);
      tagCompound.putInt(StringDecoder.decode("ZmNlZDA0YWEyNWRjOWVjYmJlZDk1MjIyOWQ5MGIxMTQwSOSC"), this.flapCooldown);
   }

   @Override
   protected boolean canDespawn() {
      return this.isMoving() && this.passenger == null;
   }

   @Override
   public void updatePassenger() {
      super.updatePassenger();
      // Converts bodyYaw from degrees to radians before taking sine and cosine.
      float sin = MathUtil.sin(this.bodyYaw * 3.1415927F / 180.0F);
      float cos = MathUtil.cos(this.bodyYaw * 3.1415927F / 180.0F);
      float offset = 0.1F;
      // place the passenger slightly offset along the body's facing direction
      this.passenger.setPosition(this.posX + offset * sin, this.posY + this.height * 0.5F + this.passenger.getEyeHeight() + 0.0F, this.posZ - offset * cos);
      if (this.passenger instanceof ParticleEmitter) {
         ((ParticleEmitter)this.passenger).bodyYaw = this.bodyYaw;
      }

   }

   public boolean isMoving() {
      return this.jumping;
   }

   public void setJumping(boolean jumping) {
      this.jumping = jumping;
   }
}
