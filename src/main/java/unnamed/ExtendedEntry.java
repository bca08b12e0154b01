package unnamed;

public class ExtendedEntry extends PaneBlock2 {

   private static final String CLASS_ID = "CL_00002141";

   public ExtendedEntry() {
      this.setDefaultState(this.stateContainer.getBaseState().with(VALUE_KEY, Integer.valueOf(0)));
   }

   @Override
   public void visitPair(World2 world, Vec3 blockPos, KeyedStore blockState, Box random) {
      // Only when the looked-up block is not air does tickBlock run with 0 and the position get
      // marked dirty, and this happens before the parent's visit.
      if(!world.getBlockAt(blockPos.isSolid()).getBlock().getMaterial().isAir()) {
         this.tickBlock(world, blockPos, blockState, 0);
         world.notifyDirty(blockPos);
      }

      super.visitPair(world, blockPos, blockState, random);
   }

   @Override
   public KeyedStore getStateFromMeta(int meta) {
      // Meta maps straight to VALUE_KEY, so getMetaFromState(getStateFromMeta(3)) returns 3.
      return this.getDefaultState().with(VALUE_KEY, Integer.valueOf(meta));
   }

   @Override
   public int getMetaFromState(KeyedStore state) {
      return ((Integer)state.get(VALUE_KEY)).intValue();
   }

   @Override
   protected GroupedElements createBlockState() {
      return new GroupedElements(this, VALUE_KEY);
   }
}
