/*
 * Static table from Direction ordinals to indices: NORTH 1, SOUTH 2, WEST 3, EAST 4; other
 * constants stay 0.
 */
package unnamed;

final class EnumOrdinalMap25 {
   final static int[] ordinalToIndex;
   private static final String CLASS_ID = "CL_00002188";

   static{
      ordinalToIndex = new int[Direction.values().length];

      // Separate try blocks let a missing constant leave its slot 0 without aborting the other
      // entries.
      try {
         ordinalToIndex[Direction.NORTH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalToIndex[Direction.SOUTH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalToIndex[Direction.WEST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalToIndex[Direction.EAST.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

   }
}
