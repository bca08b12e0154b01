package unnamed;

import java.util.List;
import java.util.Random;

public class WallPanelBlock extends AbstractPlacement2 {
   /**
    * Output strength held in the block state, from 0 to 15; it is also the whole metadata value
    * and the power returned on every side.
    */
   public static final PropertyInteger POWER = PropertyInteger.create(StringDecoder.decode("M2YzNzI2ODM5OGVhOWVjYzJmZDg1OTcyZDdiYjQ3ZDY5ZjVhZGQ3MDIwSOSC"), 0, 15);
   /**
    * When true, the computed level is inverted as 15 minus level, and a click switches the block
    * to the non-inverted sensor instead of the inverted one.
    */
   private final boolean mirrored;
   private static final String CLASS_ID = "CL_00000223";

   public WallPanelBlock(final boolean mirrored) {
      super(Material.SOLID);
      this.mirrored = mirrored;
      this.setDefaultState(
         this.defaultState()
            .withValue(POWER, (Integer)0));
      this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
      this.setHandler(ItemKind.TYPED_VALUE);
      this.setHardness(0.2F);
      this.setHandler(Handlers.DEFAULT);
      this.setName(StringDecoder.decode("Y2RhNDljMjEwMmVjNjU5OGU3ZmU4YWYyY2RmYTJkNjk4MjFhY2RjSOSC"));
   }

   @Override
   public void getShapeInternal(BlockAccessor access, Vec3 pos) {
      // Resets to the same flat slab bounds as the constructor, so the shape never depends on
      // state or position.
      this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
   }

   @Override
   public int getPowerTo(BlockAccessor access, Vec3 pos, KeyedStore state, Direction side) {
      return (Integer)state.getValue(POWER);
   }

   /**
    * Recomputes POWER from sky light and sun angle; in worlds without sky it does nothing, so the
    * stored power stays as it was.
    */
   public void updatePower(World2 world, Vec3 pos) {
      if (!world
         .hasNoSky()) {
         KeyedStore state = world.getState(pos);
         // Darkening is subtracted from raw sky light, so light can go negative; the clamp below
         // then yields 0.
         int light = world.getSkyLight(pos)
            - world.getDarkening();
         // Example: angle 1.0 shifts to 1.0 + (0 - 1.0) * 0.2 = 0.8, cos(0.8) ≈ 0.697, and light
         // 15 gives round(10.45) = 10, or 5 when mirrored.
         float angle = world.getSunAngle(1.0F);
         // Sky light scaled by the cosine of the sun angle, pulled 20% toward noon
         int level = MathUtil.clamp(
            Math.round(
               light
                  * MathUtil.cos(
                  angle + ((angle < 3.1415927F ? 0.0F : 6.2831855F) - angle) * 0.2F
               )
            ),
            0,
            15
         );
         if (this.mirrored) {
            level = 15 - level;
         }

         // The state is written only when the level actually changed, which avoids redundant state
         // updates each time this runs.
         if (((Integer)state.getValue(POWER))
            .intValue()
            != level) {
            world.setState(
               pos,
               state.withValue(POWER,
               (Integer)level
            ),
            3
         );
         }
      }
   }

   @Override
   public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ) {
      if (player.abilities.ready) {
         if (world.isClient) {
            return true;
         } else {
            // Swaps to the opposite variant while carrying over the current power, then recomputes
            // at once so the new variant's inversion takes effect.
            if (this.mirrored) {
               world.setState(pos, Blocks.DAYLIGHT_SENSOR.getDefaultState()
                     .withValue(POWER, state.getValue(POWER)), 4);
               Blocks.DAYLIGHT_SENSOR.updatePower(world, pos);
            } else {
               world.setState(pos, Blocks.INVERTED_DAYLIGHT_SENSOR.getDefaultState()
                     .withValue(POWER, state.getValue(POWER)), 4);
               Blocks.INVERTED_DAYLIGHT_SENSOR.updatePower(world, pos);
            }

            return true;
         }
      } else {
         // Without the ready flag, placement handling falls back to the superclass.
         return super.onBlockPlaced(world, pos, state, player, side, hitX, hitY, hitZ);
      }
   }

   @Override
   public EntryRegistry5 createChild(KeyedStore state, Random random, int fortune) {
      // Both the drop and the entry resolve to the non-inverted sensor, so either variant yields
      // that one.
      return EntryRegistry5.fromBlock(Blocks.DAYLIGHT_SENSOR);
   }

   @Override
   public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
      return EntryRegistry5.fromBlock(Blocks.DAYLIGHT_SENSOR);
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   @Override
   public boolean isEnabled5() {
      return false;
   }

   @Override
   public int getLayer() {
      return 3;
   }

   @Override
   public boolean canProvidePower() {
      return true;
   }

   @Override
   public TileEntity find(World2 world, int meta) {
      return new TimedTaskUpdater();
   }

   @Override
   public KeyedStore getStateFromMeta(int meta) {
      return this.getDefaultState()
         .withValue(POWER, (Integer)meta);
   }

   @Override
   public int getMetaFromState(KeyedStore state) {
      return (Integer)state.getValue(POWER);
   }

   @Override
   protected GroupedElements createBlockState() {
      return new GroupedElements(this, POWER);
   }

   @Override
   public void addPlacement(EntryRegistry5 item, ItemKind kind, List list) {
      // Only the non-mirrored variant adds its placement entry; the mirrored one adds nothing to
      // the list.
      if (!this.mirrored) {
         super.addPlacement(item, kind, list);
      }
   }
}
