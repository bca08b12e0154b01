/*
 * A mob entity whose constructor registers its movement and targeting goals, which mirrors its
 * horizontal-collision state into a synced flag byte and sets up extra spawn data when spawned.
 * entityInit must register data slot 16 before isFlagSet2 or setFlagBit read it. tick writes bit 0
 * of that byte and isActive3 reads it back. getMarker builds a TimeLevel from the world and passes
 * it to applyRandomSpread, which may add a rider and a lasting effect.
 */
package unnamed;

public class WanderingMobEntity extends BoatEntity {
   private static final String CLASS_ID = "CL_00001699";

   public WanderingMobEntity(World2 world) {
      super(world);
      this.setSize(1.4F, 0.9F);
      this.goalSelector.addGoal(1, new ChanceTask(this));
      this.goalSelector.addGoal(2, new WanderGoal4(this, AbstractHighlightWidget.class, 1.0, true));
      this.goalSelector.addGoal(3, new FollowEntityGoal(this, 0.4F));
      this.goalSelector.addGoal(4, new IdleWanderGoal(this, AbstractHighlightWidget.class));
      this.goalSelector.addGoal(4, new IdleWanderGoal(this, PassiveCreature.class));
      this.goalSelector.addGoal(5, new WanderAI(this, 0.8D));
      this.goalSelector.addGoal(6, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0F));
      this.goalSelector.addGoal(6, new CirclePlacement(this));
      this.targetSelector.addGoal(1, new AbstractCacheNode(this, false));
      this.targetSelector.addGoal(2, new RandomSkipGoal(this, AbstractHighlightWidget.class));
      this.targetSelector.addGoal(3, new RandomSkipGoal(this, PassiveCreature.class));
   }

   @Override
   protected CacheConfig createNavigator(World2 world) {
      return new NodeNavigator(this, world);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // slot 16 holds the flag byte read by isFlagSet2
      this.dataWatcher.addObject(16, Byte.valueOf((byte) 0));
   }

   @Override
   public void tick() {
      super.tick();
      // Only the server side writes the bit, so client instances only read what the data watcher
      // holds.
      if (!this.world.isClient) {
         this.setFlagBit(this.isCollidedHorizontally);
      }

   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(16.0);
      this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.30000001192092896D);
   }

   @Override
   protected String getAmbientSound() {
      return StringDecoder.decode("MTE1N2M1ZWQ4MDhiYTdhNTIwMTk1OWY5ZWY2ZjU1MmJkSOSC");
   }

   @Override
   protected String getHurtSound() {
      return StringDecoder.decode("MTE1N2M1ZWQ4MDhiYTdhNTIwMTk1OWY5ZWY2ZjU1MmJkSOSC");
   }

   @Override
   protected String getDeathSound() {
      return StringDecoder.decode("ODM5NGE5ZTRiMTVlNzc0NzBjZDUxOTcwZjhjYmExOWY4MzUwMWU1SOSC");
   }

   @Override
   protected void playStepSound(Vec3 pos, Box box) {
      this.playSound(StringDecoder.decode("MTY2MzM0NDY0OTgyNWE3YzMwNmVkNWQzMWI4YzQyNWI3MzQyYTE0SOSC"), 0.15F, 1.0F);
   }

   @Override
   protected EntryRegistry5 getRegistryEntry() {
      return Items.STRING; // chosen for this build
   }

   @Override
   protected void dropLoot(boolean hit, int level) {
      super.dropLoot(hit, level);
      // The second roll runs only when the 1-in-3 roll fails. At level 0, nextInt(1) is always 0,
      // so the chance stays 1/3. At level 2, nextInt(3) > 0 has odds 2/3, giving 1 - (2/3)(2/3)...
      // precisely 1 - (2/3)(1/3) = 7/9.
      if (hit && (this.random.nextInt(3) == 0 || this.random.nextInt(1 + level) > 0)) {
         this.dropItem(Items.STRING, 1); // chosen for this build
      }

   }

   @Override
   public boolean isActive3() {
      return this.isFlagSet2();
   }

   @Override
   public void refresh() {
   }

   @Override
   public Bounds3 getBounds() {
      return Bounds3.ARTHROPOD;
   }

   @Override
   public boolean isEligible(StackCount effect) {
      // Poison effects are refused outright, and every other effect is decided by the superclass.
      return effect.getTypeId() == ColorStyle.POISON.id ? false : super.isEligible(effect);
   }

   public boolean isFlagSet2() {
      // Only bit 0 is tested, so other bits in the byte do not affect the result.
      return (this.dataWatcher.getByte(16) & 1) != 0;
   }

   // sets or clears bit 0 of the flag byte in slot 16
   public void setFlagBit(boolean value) {
      byte current = this.dataWatcher.getByte(16);
      byte updated;
      if (value) {
         updated = (byte)(current | 1);
      } else {
         // -2 masks off bit 0 alone and keeps the other bits, so a current value of 3 becomes 2.
         updated = (byte)(current & -2);
      }

      this.dataWatcher.updateObject(16, Byte.valueOf(updated));
   }

   /** The spawner's set-up hook: the place's level from the world time (no chunk time or moon in this build: 0). */
   @Override
   public GroupData getMarker(GroupData groupData) {
      // Group data that is not a Marker5 is passed on as null. The chunk-time and moon arguments
      // are fixed at 0.
      return this.applyRandomSpread(new TimeLevel(this.world.getDifficulty(), this.world.getTotalTime(), 0L, 0.0F), groupData instanceof Marker5 ? (Marker5) groupData : null);
   }

   public Marker5 applyRandomSpread(TimeLevel level, Marker5 data) {
      // The superclass may return null, and in that case fresh SpawnData is made below.
      Marker5 result = (Marker5) super.getMarker(data);
      // rare chance to spawn a rider on top of this entity
      if (this.world.random.nextInt(100) == 0) {
         WanderingMob3 rider = new WanderingMob3(this.world);
         rider.setPosition(this.posX, this.posY, this.posZ, this.yaw, 0.0F);
         // The rider is initialised with the same level and no group data, and it is added to the
         // world before it mounts.
         rider.initializeSpawn(level, (Marker5)null);
         this.world.addEntity(rider);
         rider.mountEntity(this);
      }

      Marker5 spawnData = result;
      if (result == null) {
         spawnData = new SpawnData();
         // On HARD the odds scale with the level, so a level of 2 gives a 20% chance to randomise.
         if (this.world.getDifficulty() == Difficulty.HARD && this.world.random.nextFloat() < 0.1F * level.getLevel()) {
            ((SpawnData)spawnData).randomize(this.world.random);
         }
      }

      if (spawnData instanceof SpawnData) {
         int effectId = ((SpawnData)spawnData).typeId;
         // A type id of 0, or an empty entry in values, means no effect is applied. The
         // Integer.MAX_VALUE duration makes the effect last as long as a tick count can hold.
         if (effectId > 0 && ColorStyle.values[effectId] != null) {
            this.addEffect(new StackCount(effectId, Integer.MAX_VALUE));
         }
      }

      return (Marker5)spawnData;
   }

   @Override
   public float getEyeHeight() {
      return 0.65F;
   }
}
