/*
 * Defines a block whose state holds a horizontal facing, a LEVEL from 1 to 4 and an ENABLED flag.
 * getActualState derives ENABLED from input power through isConnectedAbove, so the flag follows
 * the neighbours rather than stored metadata. Activating the block while the widget's abilities
 * are ready advances LEVEL, and getDirectionCount returns twice the level. getCount2 and isEmpty
 * copy facing, level and flag onto the default states of two other blocks, while the meta packing
 * keeps only facing and level.
 */
package unnamed;

import java.util.Random;

public class MobSpawnBehavior extends AbstractConnectedBlock {
   public static final BooleanProperty ENABLED = BooleanProperty.of(StringDecoder.decode("YzM2NDgxZTZkZTRlMDJjMzJjMmE0MzI4ZDc2YjcwODBiZTc1MzVkSOSC"));
   /**
    * The range 1 to 4 lets level minus one fit in the two bits above facing in getMetaFromState.
    */
   public static final PropertyInteger LEVEL = PropertyInteger.create(StringDecoder.decode("YWVjNmJmNzQwZjFmNzYzNzcyYWEwZGIzMGNjNjBlMzkwZTZhSOSC"), 1, 4);
   private static final String NAME = "CL_00000301";

   protected MobSpawnBehavior(boolean cursor) {
      super(cursor);
      this.setDefaultState(stateDefinition.getStore().put(AbstractContainer2.FACING, Direction.NORTH).put(LEVEL, Integer.valueOf(1)).put(ENABLED, Boolean.valueOf(false)));
   }

   @Override
   public KeyedStore getActualState(KeyedStore state, BlockAccessor world, Vec3 pos) {
      return state.put(ENABLED, Boolean.valueOf(this.isConnectedAbove(world, pos, state)));
   }

   @Override
   public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget widget, Direction side, float hitX, float hitY, float hitZ) {
      // Without ready abilities the state is left unchanged and false is returned.
      if (!widget.abilities.ready) {
         return false;
      } else {
         // cycle moves LEVEL to its next allowed value, and the result is written back with flag
         // 3.
         world.setBlockState(pos, state.cycle(LEVEL), 3);
         return true;
      }
   }

   @Override
   protected int getDirectionCount(KeyedStore state) {
      // Levels 1 to 4 give 2, 4, 6 or 8.
      return ((Integer)state.get(LEVEL)).intValue() * 2;
   }

   @Override
   protected KeyedStore getCount2(KeyedStore state) {
      Integer level = (Integer)state.get(LEVEL);
      Boolean enabled = (Boolean)state.get(ENABLED);
      Direction side = (Direction)state.get(AbstractContainer2.FACING);
      return Blocks.BASE_BLOCK.defaultState().put(AbstractContainer2.FACING, side).put(LEVEL, level).put(ENABLED, enabled);
   }

   @Override
   protected KeyedStore isEmpty(KeyedStore state) {
      Integer level = (Integer)state.get(LEVEL);
      Boolean enabled = (Boolean)state.get(ENABLED);
      Direction side = (Direction)state.get(AbstractContainer2.FACING);
      return Blocks.ALTERNATE_BLOCK.defaultState().put(AbstractContainer2.FACING, side).put(LEVEL, level).put(ENABLED, enabled);
   }

   @Override
   public KeyedStore getStateFromMeta(int index) {
      // The low two bits pick the facing and the rest give level minus one, so index 9 is facing
      // index 1 with level 3. ENABLED is not stored, so it starts false.
      return this.defaultState().put(AbstractContainer2.FACING, Direction.fromHorizontalIndex(index)).put(ENABLED, Boolean.valueOf(false)).put(LEVEL, Integer.valueOf(1 + (index >> 2)));
   }

   @Override
   public int getMetaFromState(KeyedStore state) {
      // low two bits: facing, higher bits: level - 1
      byte index = 0;
      int index1 = index | ((Direction)state.get(AbstractContainer2.FACING)).getHorizontalIndex();
      // Subtraction binds tighter than the shift, so facing index 1 at level 3 packs as 1 | (2 <<
      // 2) = 9.
      index1 |= ((Integer)state.get(LEVEL)).intValue() - 1 << 2;
      return index1;
   }

   @Override
   protected GroupedElements createBlockState() {
      return new GroupedElements(this, AbstractContainer2.FACING, LEVEL, ENABLED);
   }

   @Override
   public EntryRegistry5 createChild(KeyedStore state, Random random, int index) {
      return Placeholders.EMPTY_ENTRY;
   }

   @Override
   public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
      return Placeholders.EMPTY_ENTRY;
   }

   @Override
   public boolean isConnectedAbove(BlockAccessor world, Vec3 pos, KeyedStore state) {
      // Any positive input power counts as enabled.
      return this.getInputPower(world, pos, state) > 0;
   }

   @Override
   protected boolean isEnabled4(Box box) {
      return AbstractConnectedBlock.matchesBox(box);
   }

   @Override
   public void clearState(World2 world, Vec3 pos, KeyedStore state, Random random) {
      // Particles appear only when cursor was set at construction.
      if (this.cursor) {
         Direction side = (Direction)state.get(AbstractContainer2.FACING);
         // Each coordinate is jittered by up to 0.1 around a point near the centre.
         double d = (double)((float)pos.getX() + 0.5F) + (double)(random.nextFloat() - 0.5F) * 0.2D;
         double d1 = (double)((float)pos.getY() + 0.4F) + (double)(random.nextFloat() - 0.5F) * 0.2D;
         double d2 = (double)((float)pos.getZ() + 0.5F) + (double)(random.nextFloat() - 0.5F) * 0.2D;
         float f = -5.0F;
         if (random.nextBoolean()) {
            // f is either -5 or 2*level-1 sixteenths along the facing offset, so level 4 shifts
            // the smoke 7/16 toward the facing and -5 shifts it 5/16 the other way.
            f = (float)(((Integer)state.get(LEVEL)).intValue() * 2 - 1);
         }

         f /= 16.0F;
         double d3 = (double)(f * (float)side.getOffsetX());
         double d4 = (double)(f * (float)side.getOffsetZ());
         world.addParticle(ParticleType.SMOKE, d + d3, d1, d2 + d4, 0.0D, 0.0D, 0.0D, new int[0]);
      }

   }

   @Override
   public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
      super.onAdded(world, pos, state);
      // Power is recomputed right after placement so the first state reflects the current input.
      this.updatePower(world, pos, state);
   }
}
