/*
 * Defines a block that attaches to a solid neighbour and keeps a facing and a connected flag in
 * its state, giving power 15 while connected. onBlockPlaced sets the flag, plays a sound, notifies
 * neighbours and schedules reset after tickRate ticks. reset clears the flag, or for tall
 * instances hands over to addConnectedBoxes, which keeps the flag on while entities of type
 * ClientSettingsWriter lie inside the bounds. setBoundsFor writes the block's shared bounds fields
 * and addConnectedBoxes reads them right after, so those two calls must stay in that order.
 */
package unnamed;

import java.util.Random;

public abstract class PaneBlock10 extends Box {
   public static final FilteredEnumSet FACING = FilteredEnumSet.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"));
   public static final BooleanProperty CONNECTED = BooleanProperty.of(StringDecoder.decode("ODFkNjgyZjZmZjQ5ZGViYTY0N2FkNmM5Yjc1Zjc4NGVmSOSC"));
   /**
    * Fixed per instance: true gives a 30-tick delay instead of 20, and makes release depend on
    * entities found in the bounds rather than on time alone.
    */
   private final boolean tall;
   private static final String CLASS_ID = "CL_00000209";

   protected PaneBlock10(boolean tall) {
      super(Material.CHARGED);
      // The default state faces WEST and starts unconnected; placement overrides the facing.
      this.setDefaultState(this.stateDefinition.getStore().with(FACING, Direction.WEST).with(CONNECTED, Boolean.valueOf(false)));
      this.setTickRandomly(true);
      this.setHandler(ItemKind.classId);
      this.tall = tall;
   }

   @Override
   public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
      return null;
   }

   @Override
   public int tickRate(World2 world) {
      return this.tall?30:20;
   }

   @Override
   public boolean isEnabled5() {
      return false;
   }

   @Override
   public boolean canRender() {
      return false;
   }

   @Override
   public boolean canConnectTo(World2 world, Vec3 pos, Direction facing) {
      // Looks behind the block: for facing EAST it tests the neighbour at pos offset WEST, the
      // side the block hangs on.
      return world.getState(pos.offset(facing.opposite())).getBlock().isSolid();
   }

   @Override
   public boolean canPlaceAt(World2 world, Vec3 pos) {
      // True as soon as any direction from Direction.values() has a solid neighbour; with no solid
      // neighbour at all the block cannot be placed.
      Direction[] directions = Direction.values();
      int count = directions.length;

      for(int index = 0; index < count; ++index) {
         Direction facing = directions[index];
         if(world.getState(pos.offset(facing)).getBlock().isSolid()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction facing, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
      // Uses the clicked facing when the block behind it is solid; otherwise falls back to DOWN,
      // and in both cases starts unconnected.
      return world.getState(pos.offset(facing.opposite())).getBlock().isSolid() ? this.getDefaultState().with(FACING, facing).with(CONNECTED, Boolean.valueOf(false)) : this.getDefaultState().with(FACING, Direction.DOWN).with(CONNECTED, Boolean.valueOf(false));
   }

   @Override
   public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbor) {
      // drop when the block it is attached to is no longer solid
      if(this.dropIfCannotStay(world, pos, state) && !world.getState(pos.offset(((Direction)state.get(FACING)).opposite())).getBlock().isSolid()) {
         this.emitBurst(world, pos, state, 0);
         world.setAir(pos);
      }
   }

   /**
    * Returns false after dropping and clearing the position, true when some neighbour is still
    * solid.
    */
   private boolean dropIfCannotStay(World2 world, Vec3 pos, KeyedStore state) {
      if(!this.canPlaceAt(world, pos)) {
         this.emitBurst(world, pos, state, 0);
         world.setAir(pos);
         return false;
      }
      return true;
   }

   @Override
   public void getShapeInternal(BlockAccessor access, Vec3 pos) {
      this.setBoundsFor(access.getBlockState(pos));
   }

   private void setBoundsFor(KeyedStore state) {
      Direction facing = (Direction)state.get(FACING);
      boolean connected = ((Boolean)state.get(CONNECTED)).booleanValue();
      float height = 0.25F;
      float lowEdge = 0.375F;
      // Thickness against the support: 1/16 = 0.0625 when connected, 2/16 = 0.125 when not; for
      // EAST unconnected the box spans x 0 to 0.125.
      float depth = (float)(connected?1:2) / 16.0F;
      float halfHeight = 0.125F;
      float halfWidth = 0.1875F;
      switch(facing) {
      case DOWN:
          setBounds(0.3125F, 1.0F - depth, 0.375F, 0.6875F, 1.0F, 0.625F);
          break;
      case EAST:
          setBounds(0.0F, 0.375F, 0.3125F, depth, 0.625F, 0.6875F);
          break;
      case WEST:
          setBounds(1.0F - depth, 0.375F, 0.3125F, 1.0F, 0.625F, 0.6875F);
          break;
      case SOUTH:
          setBounds(0.3125F, 0.375F, 0.0F, 0.6875F, 0.625F, depth);
          break;
      case NORTH:
          setBounds(0.3125F, 0.375F, 1.0F - depth, 0.6875F, 0.625F, 1.0F);
          break;
      case UP:
          setBounds(0.3125F, 0.0F, 0.375F, 0.6875F, 0.0F + depth, 0.625F);
      }
   }

   @Override
   public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ) {
      // An already connected block returns true without rescheduling, so acting on it again does
      // not extend the timer.
      if(((Boolean)state.get(CONNECTED)).booleanValue()) {
         return true;
      } else {
         world.setBlockState(pos, state.with(CONNECTED, Boolean.valueOf(true)), 3);
         world.markForRenderUpdate(pos, pos);
         // Pitch 0.6 marks switching on; the switch-off sounds use 0.5.
         world.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D, StringDecoder.decode("YTBkOWI1ODBlM2EzZmJmMTI4OGIxNGMzNmU5MjQxZjI5MTFiSOSC"), 0.3F, 0.6F);
         this.updateNeighborSide(world, pos, (Direction)state.get(FACING));
         // The scheduled tick lands in reset, which is what later releases the flag.
         world.scheduleUpdate(pos, this, this.tickRate(world));
         return true;
      }
   }

   @Override
   public void initEmitter(World2 world, Vec3 pos, KeyedStore state) {
      if(((Boolean)state.get(CONNECTED)).booleanValue()) {
         this.updateNeighborSide(world, pos, (Direction)state.get(FACING));
      }

      super.initEmitter(world, pos, state);
   }

   @Override
   public int getPowerTo(BlockAccessor access, Vec3 pos, KeyedStore state, Direction side) {
      // Weak power is the same 15 on every side while connected, 0 otherwise.
      return ((Boolean)state.get(CONNECTED)).booleanValue()?15:0;
   }

   @Override
   public int getStrongPower(BlockAccessor access, Vec3 pos, KeyedStore state, Direction side) {
      // Strong power is 15 only toward the side equal to FACING and only while connected; every
      // other side gets 0.
      return !((Boolean)state.get(CONNECTED)).booleanValue()?0:(state.get(FACING) == side?15:0);
   }

   @Override
   public boolean canProvidePower() {
      return true;
   }

   // A button ticks randomly but does nothing then: only its scheduled tick (reset) releases it.
   @Override
   public void randomTick(World2 world, Vec3 pos, KeyedStore state, Random random) {}

   @Override
   public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
      // Runs only off the client and only for a connected state; an unconnected block ignores a
      // stray scheduled tick.
      if(!world.isClient && ((Boolean)state.get(CONNECTED)).booleanValue()) {
         if(this.tall) {
            // Tall instances do not release on a timer here; addConnectedBoxes clears the flag
            // only once no entity remains in the bounds.
            this.addConnectedBoxes(world, pos, state);
         } else {
            world.setBlockState(pos, state.with(CONNECTED, Boolean.valueOf(false)));
            this.updateNeighborSide(world, pos, (Direction)state.get(FACING));
            world.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D, StringDecoder.decode("YTBkOWI1ODBlM2EzZmJmMTI4OGIxNGMzNmU5MjQxZjI5MTFiSOSC"), 0.3F, 0.5F);
            world.markForRenderUpdate(pos, pos);
         }
      }

   }

   @Override
   public void updateShape() {
      float halfWidth = 0.1875F;
      float halfHeight = 0.125F;
      float halfDepth = 0.125F;
      // A centred box from 0.3125 to 0.6875 on x and 0.375 to 0.625 on y and z, independent of
      // state.
      setBounds(0.5F-halfWidth, 0.5F-halfHeight, 0.5F-halfDepth, 0.5F+halfWidth, 0.5F+halfHeight, 0.5F+halfDepth);
   }

   @Override
   public void detachPart(World2 world, Vec3 pos, KeyedStore state, AbstractAnimatedWidget entity) {
      // Only an unconnected tall instance reacts, so entities already in the bounds of a connected
      // one do not re-trigger the sound and notifications.
      if(!world.isClient && this.tall && !((Boolean)state.get(CONNECTED)).booleanValue()) {
         this.addConnectedBoxes(world, pos, state);
      }

   }

   private void addConnectedBoxes(World2 world, Vec3 pos, KeyedStore state) {
      // Fills minX through maxZ for this state; the entity box built next reads those fields,
      // offset by the block position.
      this.setBoundsFor(state);
      // pressed while an arrow lies inside the current bounds
      boolean touched = !world.getEntities(ClientSettingsWriter.class, new BoundingBox((double)pos.getX() + this.minX, (double)pos.getY() + this.minY, (double)pos.getZ() + this.minZ, (double)pos.getX() + this.maxX, (double)pos.getY() + this.maxY, (double)pos.getZ() + this.maxZ)).isEmpty();
      boolean connected = ((Boolean)state.get(CONNECTED)).booleanValue();
      // Switch-on path: the flag goes true, neighbours of the block and its support are notified,
      // and the higher-pitched sound plays.
      if(touched && !connected) {
         world.setBlockState(pos, state.with(CONNECTED, Boolean.valueOf(true)));
         this.updateNeighborSide(world, pos, (Direction)state.get(FACING));
         world.markForRenderUpdate(pos, pos);
         world.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D, StringDecoder.decode("YTBkOWI1ODBlM2EzZmJmMTI4OGIxNGMzNmU5MjQxZjI5MTFiSOSC"), 0.3F, 0.6F);
      }

      // Switch-off path: runs when the flag is set but no entity is found, the reverse of the
      // block above.
      if(!touched && connected) {
         world.setBlockState(pos, state.with(CONNECTED, Boolean.valueOf(false)));
         this.updateNeighborSide(world, pos, (Direction)state.get(FACING));
         world.markForRenderUpdate(pos, pos);
         world.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D, StringDecoder.decode("YTBkOWI1ODBlM2EzZmJmMTI4OGIxNGMzNmU5MjQxZjI5MTFiSOSC"), 0.3F, 0.5F);
      }

      // Keeps polling every tickRate ticks while an entity remains; once none is found no further
      // update is scheduled.
      if(touched) {
         world.scheduleUpdate(pos, this, this.tickRate(world));
      }

   }

   private void updateNeighborSide(World2 world, Vec3 pos, Direction facing) {
      // Notifies around the block and around the block it hangs on, so both surroundings see the
      // power change.
      world.notifyNeighbors(pos, this);
      world.notifyNeighbors(pos.offset(facing.opposite()), this);
   }

   @Override
   protected GroupedElements createBlockState() {
      return new GroupedElements(this, FACING, CONNECTED);
   }

   // the low three bits hold the facing, bit 8 the connected flag
   @Override
   public KeyedStore getStateFromMeta(int meta) {
      Direction facing;
      // Only values 0 to 5 name a facing; 6 and 7 fall to the default and read as EAST.
      switch(meta & 7) {
      case 0:
          facing = Direction.DOWN;
          break;
      case 1:
          facing = Direction.UP;
          break;
      case 2:
          facing = Direction.NORTH;
          break;
      case 3:
          facing = Direction.SOUTH;
          break;
      case 4:
          facing = Direction.WEST;
          break;
      default:
          facing = Direction.EAST;
      }

      // Value 8 carries the flag: meta 10 gives 10 & 7 = 2, NORTH, and 10 & 8 = 8, connected.
      return this.getDefaultState().with(FACING, facing).with(CONNECTED, Boolean.valueOf((meta & 8) > 0));
   }

   @Override
   public int getMetaFromState(KeyedStore state) {
      int meta;
      switch((Direction)state.get(FACING)) {
      case DOWN:
          meta = 0;
          break;
      case UP:
          meta = 1;
          break;
      case NORTH:
          meta = 2;
          break;
      case SOUTH:
          meta = 3;
          break;
      case WEST:
          meta = 4;
          break;
      default:
          meta = 5;
      }

      // Mirrors getStateFromMeta: NORTH connected packs to 2 | 8 = 10, which decodes back to the
      // same state.
      if(((Boolean)state.get(CONNECTED)).booleanValue()) {
         meta |= 8;
      }

      return meta;
   }
}
