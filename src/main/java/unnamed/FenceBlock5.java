/*
 * Gives the block a thin, partial-height slab shape that hugs one side of the cell, chosen by its
 * stored horizontal facing. It removes itself when the neighbour opposite that facing is not
 * solid. The facing is stored in metadata as its direction index, and vertical indices are read
 * back as NORTH.
 */
package unnamed;

public class FenceBlock5 extends PaneBlock2 {
   private static final String REGISTRY_NAME = "CL_00002140";

   public FenceBlock5() {
      this.setDefaultState(this.stateDefinition.getStore().with(PaneBlock2.material, Direction.NORTH));
   }

   @Override
   public void getShapeInternal(BlockAccessor access, Vec3 pos) {
      Direction facing = (Direction)access.getBlockState(pos).getValue(PaneBlock2.material);
      float minY = 0.0F;
      float maxY = 0.78125F;
      float edgeMin = 0.0F;
      float edgeMax = 1.0F;
      float thickness = 0.125F;
      this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      switch(facing) {
      case NORTH:
      default:
         // NORTH, and any vertical facing reaching the default, gives a slab 0.125 thick spanning
         // z 0.875–1, 0.78125 high.
         this.setBounds(edgeMin, minY, 1.0F - thickness, edgeMax, maxY, 1.0F);
         break;
      case SOUTH:
         this.setBounds(edgeMin, minY, 0.0F, edgeMax, maxY, thickness);
         break;
      case WEST:
         this.setBounds(1.0F - thickness, minY, edgeMin, 1.0F, maxY, edgeMax);
         break;
      case EAST:
         this.setBounds(0.0F, minY, edgeMin, thickness, maxY, edgeMax);
      }

   }

   @Override
   public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box box) {
      // Breaks off when the block behind it is no longer solid
      if(!world.getState(pos.offset(((Direction)state.getValue(PaneBlock2.material)).opposite())).getBlock().getMaterial().isSolid()) {
         // Runs before removeBlock, so the burst still sees the block's current state.
         this.emitBurst(world, pos, state, 0);
         world.removeBlock(pos);
      }
      // The parent handler runs even after the block was removed.
      super.visitPair(world, pos, state, box);
   }

   @Override
   public KeyedStore getStateFromMeta(int index) {
      Direction facing = Direction.fromIndex(index);
      // Vertical directions fall back to NORTH
      if(facing.getAxis() == Axis.Y) {
         facing = Direction.NORTH;
      }

      return this.defaultState().with(PaneBlock2.material, facing);
   }

   @Override
   public int getMetaFromState(KeyedStore state) {
      // Round-trips through getStateFromMeta, since stored facings are always horizontal.
      return ((Direction)state.getValue(PaneBlock2.material)).getIndex();
   }

   @Override
   protected GroupedElements createBlockState() {
      return new GroupedElements(this, PaneBlock2.material);
   }
}
