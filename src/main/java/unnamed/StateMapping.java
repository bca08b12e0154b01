/*
 * Converts between this block's states and metadata numbers, where each state is a wood variant
 * plus an axis. The variant is stored as its own meta minus 4 in the low bits, and the axis in
 * bits 2-3. Placement stacks, created stacks and capacity all use that same shifted variant value.
 * The default state is GREY on the X axis.
 */
package unnamed;

import java.util.List;

public class StateMapping extends BoundedLayoutNode {
   public static final NamedEnumSet CODEC = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), WoodType.class, new LevelThresholdPredicate());
   private static final String ID = "CL_00000277";

   public StateMapping() {
      this.setDefaultState(this.stateDefinition.getStore().put(CODEC, WoodType.GREY).put(AXIS_PROPERTY, Axis.X));
   }

   @Override
   public void addPlacement(EntryRegistry5 item, ItemKind tab, List list) {
      list.add(new ItemStack(item, 1, WoodType.GREY.getMeta() - 4));
      list.add(new ItemStack(item, 1, WoodType.BLACK.getMeta() - 4));
   }

   // Low two bits select the variant, bits 2-3 the axis.
   @Override
   public KeyedStore getStateFromMeta(int meta) {
      // Example: meta 6 gives variant meta (6 & 3) + 4 = 6, and axis bits 6 & 12 = 4, which
      // selects Y.
      KeyedStore state = this.defaultState().put(CODEC, WoodType.byMeta((meta & 3) + 4));
      KeyedStore result;
      switch(meta & 12) {
      case 0:
         result = state.put(AXIS_PROPERTY, Axis.X);
         break;
      case 4:
         result = state.put(AXIS_PROPERTY, Axis.Y);
         break;
      case 8:
         result = state.put(AXIS_PROPERTY, Axis.Z);
         break;
      default:
         // Only 12 reaches this case, because meta & 12 can only be 0, 4, 8 or 12.
         result = state.put(AXIS_PROPERTY, Axis.NONE);
      }

      return result;
   }

   @Override
   public int getMetaFromState(KeyedStore state) {
      // Reverses getStateFromMeta: a variant with meta 6 on Z gives 2 | 8 = 10, and X adds no
      // bits.
      int meta = 0 | ((WoodType)state.get(CODEC)).getMeta() - 4;
      switch((Axis)state.get(AXIS_PROPERTY)) {
      case Y:
         meta |= 4;
         break;
      case Z:
         meta |= 8;
         break;
      case NONE:
         meta |= 12;
         break;
      default:
         break;
      }

      return meta;
   }

   @Override
   protected GroupedElements createBlockState() {
      return new GroupedElements(this, CODEC, AXIS_PROPERTY);
   }

   protected ItemStack createStack(KeyedStore state) {
      return new ItemStack(EntryRegistry5.getByKey(this), 1, ((WoodType)state.get(CODEC)).getMeta() - 4);
   }

   @Override
   public int getCapacity(KeyedStore state) {
      // Returns the same shifted variant value that getMetaFromState puts in the low bits.
      return ((WoodType)state.get(CODEC)).getMeta() - 4;
   }
}
