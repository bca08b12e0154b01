/*
 * Builds two int tables, indexed by enum ordinal, that give each listed Blocks3 and Direction
 * constant a fixed number from 1 upward, so code can branch on small ints.
 */
package unnamed;

// Ordinal lookup tables for switches over Blocks3 and Direction.
final class EnumSwitchMaps2 {
   static final int[] modeKindOrdinals;
   /**
    * Sized to the count of Blocks3 constants so every ordinal is a valid index; unlisted constants
    * keep 0.
    */
   static final int[] statusKindOrdinals = new int[Blocks3.values().length];
   private static final String client = "CL_00002489";

   static {
      try {
         // Each store has its own try, so a NoSuchFieldError skips only that entry.
         statusKindOrdinals[Blocks3.FIRST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         statusKindOrdinals[Blocks3.SECOND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         statusKindOrdinals[Blocks3.THIRD.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      // Filled the same way, e.g. the FOURTH slot holds 4.
      modeKindOrdinals = new int[Direction.values().length];

      try {
         modeKindOrdinals[Direction.FIRST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         modeKindOrdinals[Direction.SECOND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         modeKindOrdinals[Direction.THIRD.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         modeKindOrdinals[Direction.FOURTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         modeKindOrdinals[Direction.FIFTH.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         modeKindOrdinals[Direction.SIXTH.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

   }
}
