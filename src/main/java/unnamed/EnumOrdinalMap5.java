/*
 * Fills an int array once, at class initialization, with a fixed number from 1 to 10 for each
 * listed Mode3 constant, indexed by that constant's ordinal.
 */
package unnamed;

// Switch lookup table from Mode3 ordinals to case indices.
final class EnumOrdinalMap5 {
   /**
    * Sized from Mode3.values() when the class loads, so a constant not listed below keeps the
    * default 0.
    */
   static final int[] ordinalMap = new int[Mode3.values().length];
   private static final String __OBFID = "CL_00002138";

   static {
      // Each entry has its own try, so a constant missing at run time throws NoSuchFieldError for
      // that entry alone and the later entries still fill.
      try {
         ordinalMap[Mode3.PRIMARY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[Mode3.SECONDARY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[Mode3.TERTIARY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[Mode3.QUATERNARY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[Mode3.QUINARY.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[Mode3.SENARY.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[Mode3.SEPTENARY.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[Mode3.OCTONARY.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[Mode3.NONARY.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         // DENARY gets 10, the highest number in the table.
         ordinalMap[Mode3.DENARY.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
