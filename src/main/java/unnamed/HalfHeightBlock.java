/*
 * A block whose shape is a wide base 0.8125 tall, with a horizontal facing and a connected flag in
 * its state. When the flag is set, collision gains a narrow column up to full height and the
 * comparator reading becomes 15. getStateFromMeta and getMetaFromState pack and unpack the same
 * two fields and must stay in step.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class HalfHeightBlock extends Box {
   public static final FilteredEnumSet VALID_FACINGS = FilteredEnumSet.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), Direction.HORIZONTAL);
   public static final BooleanProperty IS_CONNECTED = BooleanProperty.of(StringDecoder.decode("MjhjY2ZmMmZiYTFmYjM4ODZjYjZjYzY5N2Y2YTU2ZmJjSOSC"));
   private static final String CLASS_ID = "CL_00000237";

   public HalfHeightBlock() {
      super(Material.LUMINOUS);
      this.setDefaultState(this.stateDefinition.getStore().withProperty(VALID_FACINGS, Direction.NORTH).withProperty(IS_CONNECTED, Boolean.valueOf(false)));
   }

   @Override
   public boolean isEnabled5() {
      return false;
   }

   @Override
   public void updateShape() {
      this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
   }

   @Override
   public void addIfMatching(World2 world, Vec3 pos, KeyedStore state, BoundingBox box, List list, AbstractAnimatedWidget entity) {
      // Bounds are one shared field, so each part's box is set just before the super call that
      // collects it.
      this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
      super.addIfMatching(world, pos, state, box, list, entity);
      if ((Boolean)world.getBlockState(pos).getValue(IS_CONNECTED)) {
         // Covers 0.3125 to 0.6875 on x and z, a centred column 6/16 wide, filling the top 3/16 of
         // the space.
         this.setBounds(0.3125F, 0.8125F, 0.3125F, 0.6875F, 1.0F, 0.6875F);
         super.addIfMatching(world, pos, state, box, list, entity);
      }

      // Puts back the base bounds, which would otherwise stay at the column's box after a
      // connected check.
      this.updateShape();
   }

   @Override
   public EntryRegistry5 createChild(KeyedStore state, Random random, int fortune) {
      return null;
   }

   @Override
   public KeyedStore getStateForPlacement(
      World2 world, Vec3 pos, Direction facing, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer
   ) {
      // The block faces back toward whoever placed it and always starts unconnected.
      return this.getDefaultState().withProperty(VALID_FACINGS, placer.getDirection().getOpposite()).withProperty(IS_CONNECTED, Boolean.valueOf(false));
   }

   @Override
   public boolean isLocked() {
      return true;
   }

   @Override
   public int getComparatorLevel(World2 world, Vec3 pos) {
      return (Boolean)world.getBlockState(pos).getValue(IS_CONNECTED) ? 15 : 0;
   }

   @Override
   public KeyedStore getStateFromMeta(int meta) {
      // For example, meta 6 (binary 110) gives connected true and horizontal index 2.
      return this.getDefaultState().withProperty(IS_CONNECTED, Boolean.valueOf((meta & 4) != 0)).withProperty(VALID_FACINGS, Direction.byHorizontalIndex(meta & 3));
   }

   // the low two bits hold the facing, bit 4 the connected flag
   @Override
   public int getMetaFromState(KeyedStore state) {
      // The index must fit in the low two bits, or it would spill into the connected bit when read
      // back.
      int meta = 0 | ((Direction)state.getValue(VALID_FACINGS)).getHorizontalIndex();
      if ((Boolean)state.getValue(IS_CONNECTED)) {
         meta |= 4;
      }

      return meta;
   }

   @Override
   protected GroupedElements createBlockState() {
      return new GroupedElements(this, VALID_FACINGS, IS_CONNECTED);
   }
}
