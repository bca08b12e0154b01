/*
 * Holds two lookup tables that turn enum ordinals into small case numbers starting at 1, one for
 * Mode3 and one for ActionState. A static initializer fills both tables once, when the class is
 * first used. Each assignment sits in its own try block, so a constant that cannot be resolved
 * leaves its slot at 0 without stopping the rest.
 */
package unnamed;

final class EnumSwitchMaps3 {
   private static final String CLASS_ID = "CL_00002227";
   /**
    * Indexed by Mode3 ordinal: NONE, SINGLE, MULTIPLE and ALL map to 1 through 4, and any other
    * constant keeps 0.
    */
   static final int[] kindOrdinals = new int[Mode3.values().length];
   static final int[] sortOrder;

   static {
      try {
         kindOrdinals[Mode3.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         kindOrdinals[Mode3.SINGLE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         kindOrdinals[Mode3.MULTIPLE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         kindOrdinals[Mode3.ALL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      // Sized from ActionState's current constants: IDLE through STOPPED map to 1 through 6, so
      // ACTIVE gives 3, and any unlisted constant stays 0.
      sortOrder = new int[ActionState.values().length];

      try {
         sortOrder[ActionState.IDLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         sortOrder[ActionState.STARTING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         sortOrder[ActionState.ACTIVE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         sortOrder[ActionState.PAUSED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         sortOrder[ActionState.STOPPING.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         sortOrder[ActionState.STOPPED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
