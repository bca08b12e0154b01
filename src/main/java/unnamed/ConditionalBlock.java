package unnamed;

public class ConditionalBlock extends Box {

   private boolean enabled5;
   private static final String ID = "CL_00000254";

   protected ConditionalBlock( FlagSet2 c, boolean enabled5 ) {

      super( c );
      this.enabled5 = enabled5;
   }

   @Override
   public boolean isEnabled5() {

      return false;
   }

   @Override
   public boolean canPlaceAt( BlockAccessor world, Vec3 pos, Direction side ) {

      final KeyedStore tile = world.getTile( pos );
      final Box state = tile.getState();
      // The two default variants are checked against the tile on the opposite side first.
      if (this == Defaults.FIRST || this == Defaults.SECOND) {
         // If the tile opposite the given side differs, placement is allowed at once and the
         // checks below are skipped.
         if (world.getTile( pos.relative( side.opposite() ) ) != tile) {
            return true;
         }

         if (state == this) {
            return false;
         }
      }

      // A tile already in this state is refused unless enabled5 is set; otherwise the base rule
      // decides.
      return !this.enabled5 && state == this ? false : super.canPlaceAt( world, pos, side );
   }

}
