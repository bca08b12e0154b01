/*
 * Holds a table from Direction ordinals to the small integers 1 to 6 that a switch on Direction
 * uses as case labels, filled once by the static initializer when the class loads.
 */
package unnamed;

// Maps each Direction ordinal to its case index in a switch statement.
final class EnumSwitchMap4 {

   /**
    * Sized by the Direction constant count at run time; a constant not stored below keeps 0, which
    * matches no case.
    */
   static final int[] switchMap = new int[Direction.values().length];
   private static final String classId = "CL_00002036";


   static {
      // Each store has its own try, so a constant missing at run time (NoSuchFieldError) skips
      // only its own entry.
      try {
         switchMap[Direction.DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         switchMap[Direction.UP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         switchMap[Direction.NORTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         switchMap[Direction.SOUTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         switchMap[Direction.WEST.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         switchMap[Direction.EAST.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
