/*
 * Models a block whose state holds one integer property, VALUE_KEY, which starts at 0 and doubles
 * as the block's metadata number. On each visitPair it checks the block directly below. If that
 * block's material is not solid, it calls emitBurst and removes itself. It then hands on to the
 * parent in either case.
 */
package unnamed;

public class ExtendedEntry extends PaneBlock2 {

   private static final String CLASS_ID = "CL_00002141";

   public ExtendedEntry() {
      this.setDefaultState(this.stateDefinition.getStore().with(VALUE_KEY, Integer.valueOf(0)));
   }

   @Override
   public void visitPair(World2 world, Vec3 blockPos, KeyedStore blockState, Box random) {
      // Drops and clears this block once the block below it is no longer solid.
      if(!world.getBlockState(blockPos.below()).getBlock().getMaterial().isSolid()) {
         this.emitBurst(world, blockPos, blockState, 0);
         world.removeBlock(blockPos);
      }

      super.visitPair(world, blockPos, blockState, random);
   }

   @Override
   public KeyedStore getStateFromMeta(int meta) {
      // Metadata maps straight onto VALUE_KEY: meta 3 gives a state with VALUE_KEY 3, and
      // getMetaFromState returns 3 for it, so the two methods undo each other.
      return this.getDefaultState().with(VALUE_KEY, Integer.valueOf(meta));
   }

   @Override
   public int getMetaFromState(KeyedStore state) {
      return ((Integer)state.get(VALUE_KEY)).intValue();
   }

   @Override
   protected GroupedElements createBlockState() {
      // Registers VALUE_KEY so the with calls in the constructor and in getStateFromMeta have a
      // property to set.
      return new GroupedElements(this, VALUE_KEY);
   }
}
