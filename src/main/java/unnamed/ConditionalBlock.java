/*
 * Decides whether one face of a block is drawn by comparing the state at the position with the
 * state on the opposite side, then deferring to the base class.
 */
package unnamed;

public class ConditionalBlock extends Box {

   private boolean enabled5;
   private static final String ID = "CL_00000254";

   protected ConditionalBlock( Material c, boolean enabled5 ) {

      super( c );
      this.enabled5 = enabled5;
   }

   @Override
   public boolean isEnabled5() {

      return false;
   }

   @Override
   public boolean shouldSideBeRendered( BlockAccessor world, Vec3 pos, Direction side ) {

      final KeyedStore tile = world.getBlockState( pos );
      final Box state = tile.getBlock();
      // The two default variants are checked against the tile on the opposite side first.
      if (this == Blocks.GLASS || this == Box.getBlockFromName( "stained_glass" )) {
         // A state on the opposite side that differs by reference from the one at pos always shows
         // the face.
         if (world.getBlockState( pos.offset( side.getOpposite() ) ) != tile) {
            return true;
         }

         if (state == this) {
            return false;
         }
      }

      // With the constructor flag off, a face is hidden when the block at pos is this one.
      return !this.enabled5 && state == this ? false : super.shouldSideBeRendered( world, pos, side );
   }

}
