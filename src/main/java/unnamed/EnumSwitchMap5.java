/*
 * Fills an ordinal-indexed table with case numbers 1 to 5 once, at class initialization. Each
 * store sits in its own try, so a constant absent at run time raises NoSuchFieldError and leaves
 * only its own slot unset.
 */
package unnamed;

// Maps MappedEnum constants to the case numbers of a switch statement.
final class EnumSwitchMap5 {
   /**
    * Sized from values() so every ordinal has a slot, and slots no store reaches stay 0, which
    * matches no case.
    */
   static final int[] ordinalMap = new int[MappedEnum.values().length];
   private static final String classIdName = "CL_00002521";

   static {
      try {
         ordinalMap[MappedEnum.FIRST.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[MappedEnum.SECOND.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[MappedEnum.THIRD.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[MappedEnum.FOURTH.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[MappedEnum.FIFTH.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
