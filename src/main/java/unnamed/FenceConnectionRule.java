package unnamed;

public class FenceConnectionRule extends SlotMarker {

   /**
    * block this item places and merges into when stacked
    */
   private final BlockFence fillState;

   /**
    * block that replaces two merged halves
    */
   private final BlockFence borderState;

   private static final String CLASS_MARKER = "CL_00000071";

   public FenceConnectionRule(final Box box, final BlockFence fillState, final BlockFence borderState) {
      super(box);
      this.fillState = fillState;
      this.borderState = borderState;
      this.setSize(0);
      this.setReady(true);
   }


   @Override
   public int getByIndex(final int value) {
      return value;
   }

   @Override
   public String getTranslationKey(ItemStack stack) {
      return this.fillState.getVariantName(stack.getMetadata());
   }

   @Override
   public boolean canPlace(ItemStack stack, AbstractHighlightWidget widget, World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ) {
      if (stack.count == 0) {
         return false;
      }

      if (!widget.canMergeInto(pos.offset(side), side, stack)) {
         return false;
      }

      final Object key = this.fillState.getSubtype(stack);

      final KeyedStore fence = world.getBlockState(pos);
      if (fence.getBlock() == this.fillState) {
         final KeyedSource keySource = this.fillState.getKeyType();
         final Comparable comparable = fence.getValue(keySource);
         final BlockHalf half = (BlockHalf) fence.getValue(BlockFence.FACING);
         // Merges only on the face pointing into the free half: the top of a bottom half or the
         // bottom of a top half. The keys must be the identical object, since they are compared
         // with ==.
         if ((side == Direction.UP && half == BlockHalf.BOTTOM || side == Direction.DOWN && half == BlockHalf.TOP) && comparable == key) {
            final KeyedStore newState = this.borderState.getDefaultState().put(keySource, comparable);
            if (world.isAreaClear(this.borderState.getCollisionBox(world, pos, newState)) && world.setBlockState(pos, newState, 3)) {
               // Volume (v + 1) / 2 pulls quieter sounds toward full, e.g. 0.5 gives 0.75; pitch
               // is lowered to 80%.
               // The place sound comes back with the blocks' sound types, as in SlotMarker:
               // world.emitBurst(pos.centerX() + 0.5f, pos.centerY() + 0.5f, pos.centerZ() + 0.5f, this.borderState.soundType.getPlaceSound(), (this.borderState.soundType.getVolume() + 1.0f) / 2.0f, this.borderState.soundType.getPitch() * 0.8f);
               // Consumes one item only after the merged block was actually set.
               stack.count--;
            }
            // Returns true even when the area is blocked or the state is not set, so
            // super.canPlace is never reached for a matching half.
            return true;
         }
      }
      // Next tries merging into the block beside the clicked face, with no half check; otherwise
      // falls back to normal placement.
      return this.isSideConnected(stack, world, pos.offset(side), key) ? true : super.canPlace(stack, widget, world, pos, side, hitX, hitY, hitZ);
   }

   @Override
   public boolean tryPlace(final World2 world, final Vec3 pos, final Direction side, final AbstractHighlightWidget widget, final ItemStack stack) {
      final KeyedSource keySource = this.fillState.getKeyType();
      final Object key = this.fillState.getSubtype(stack);

      final KeyedStore state = world.getBlockState(pos);
      if (state.getBlock() == this.fillState) {
         final boolean isTop = state.getValue(BlockFence.FACING) == BlockHalf.TOP;
         // Must match the merge condition in canPlace.
         if ((side == Direction.UP && !isTop || side == Direction.DOWN && isTop) && key == state.getValue(keySource)) {
            return true;
         }
      }

      final KeyedStore neighbor = world.getBlockState(pos.offset(side));
      // Mirrors isSideConnected: any same-key half beside the clicked face counts.
      return neighbor.getBlock() == this.fillState && key == neighbor.getValue(keySource) ? true : super.tryPlace(world, pos, side, widget, stack);
   }

   private boolean isSideConnected(final ItemStack stack, final World2 world, final Vec3 pos, final Object key) {
      final KeyedStore state = world.getBlockState(pos);
      if (state.getBlock() == this.fillState) {
         final Comparable comparable = state.getValue(this.fillState.getKeyType());
         if (comparable == key) {
            final KeyedStore newState = this.borderState.getDefaultState().put(this.fillState.getKeyType(), comparable);
            if (world.isAreaClear(this.borderState.getCollisionBox(world, pos, newState)) && world.setBlockState(pos, newState, 3)) {
               // The place sound comes back with the blocks' sound types, as in SlotMarker:
               // world.emitBurst(pos.centerX() + 0.5f, pos.centerY() + 0.5f, pos.centerZ() + 0.5f, this.borderState.soundType.getPlaceSound(), (this.borderState.soundType.getVolume() + 1.0f) / 2.0f, this.borderState.soundType.getPitch() * 0.8f);
               stack.count--;
            }

            return true;
         }
      }

      return false;
   }
}
