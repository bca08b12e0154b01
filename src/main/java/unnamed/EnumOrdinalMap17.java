/*
 * Fills, once at class load, a table from Category4 ordinals to the codes 1 to 4.
 */
package unnamed;

final class EnumOrdinalMap17 {
   static final int[] ordinalMap;
   private static final String classId = "CL_00002569";


   static {
      // Sized to every constant, so any ordinal left unassigned reads as 0.
      ordinalMap = new int[Category4.values().length];

      // Each slot is guarded separately, so a missing constant leaves only its own slot at 0.
      try {
         ordinalMap[Category4.ONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[Category4.TWO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[Category4.THREE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[Category4.FOUR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
